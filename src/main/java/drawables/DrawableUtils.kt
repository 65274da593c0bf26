package drawables

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.drawables.toBitmap as drawableToBitmap

fun Drawable.toBitmap(): Bitmap = drawableToBitmap()

object DrawableUtils {
    /** Tints [drawable] with [color]; a null drawable is left alone. */
    fun setTint(drawable: Drawable?, color: Int) {
        drawable?.setTint(color)
    }
}
