/*
 * A rectangle GradientDrawable whose fill and stroke are set through properties; setStroke takes
 * width and colour together, so each stroke setter passes the other's current value.
 */
package app.drawables

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/** A rounded rectangle filled with [fillColor] and outlined by a [borderWidth] wide [borderColor] stroke. */
class RoundedBorderDrawable private constructor() : GradientDrawable() {

    var fillColor: ColorStateList? = null
        set(value) {
            field = value
            color = value
        }

    var borderWidth: Float = 0f
        set(value) {
            field = value
            // The width is truncated, so 1.8f gives a 1-pixel stroke.
            setStroke(value.toInt(), borderColor)
        }

    var borderColor: ColorStateList? = null
        set(value) {
            field = value
            setStroke(borderWidth.toInt(), value)
        }

    companion object {
        /**
         * The constructor is private, so instances come from here, always with the rectangle
         * shape.
         */
        fun create(context: Context): RoundedBorderDrawable = RoundedBorderDrawable().apply { shape = RECTANGLE }
    }
}
