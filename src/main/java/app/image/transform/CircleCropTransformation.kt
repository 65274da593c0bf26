/*
 * Crops a bitmap to its largest centred circle: a square output gets an anti-aliased circle, then
 * the input is composited over it so only pixels inside the circle remain.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.graphics.createBitmap
import app.core.safeConfig
import kotlin.math.min
import sizing.TradeType

/** A [Transformation] that crops an image into a circle. */
class CircleCropTransformation : Transformation {

    override val cacheKey: String = CircleCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: TradeType): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // A 200x100 input gives a 100x100 output with radius 50.
        val minSize = min(input.width, input.height)
        val radius = minSize / 2f

        val output = createBitmap(
            width = minSize,
            height = minSize,
            config = input.safeConfig
        )

        Canvas(output).apply {
            drawCircle(radius, radius, radius, paint)
            // Set only after the circle is drawn, since SRC_IN keeps the bitmap's pixels just
            // where the circle already is.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // Offsets centre the input, so a 200x100 input lands at (-50, 0) and loses 50 pixels
            // on each side.
            drawBitmap(input, radius - input.width / 2f, radius - input.height / 2f, paint)
        }

        return output
    }

    /**
     * Every instance is equal, matching the constant cacheKey.
     */
    override fun equals(other: Any?) = other is CircleCropTransformation
    override fun hashCode() = this::class.java.hashCode()
}
