/*
 * Drawable helpers: one renders a drawable into an ARGB_8888 bitmap, the other tints it in place
 * and returns it.
 */
package app.drawables

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable && bitmap != null) return this.bitmap

    val bitmap = when {
        // A non-positive intrinsic size, such as -1 for a drawable with no natural size, falls
        // back to 1x1, because createBitmap rejects such sizes.
        intrinsicWidth > 0 && intrinsicHeight > 0 -> Bitmap.createBitmap(
            intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        else -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

fun Drawable.tint(color: Int) = apply { setTint(color) }
