/*
 * Glide bitmap transformation that scales an image to fill the requested size, then uses two
 * fractions to choose which part of the overflow stays visible. transform borrows a bitmap of the
 * output size from the pool and crop draws the scaled source into it. When crop hands back the
 * source unchanged, the borrowed bitmap goes back to the pool. The fractions also feed the disk
 * cache key.
 */
package app.asset

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

internal class CropTransformation(
    private val xPercentage: Float,
    private val yPercentage: Float
) : BitmapTransformation() {

    private fun safeConfig(toTransform: Bitmap): Bitmap.Config {
        // Bitmap.config can be null, so ARGB_8888 is the fallback for both the pooled bitmap and a
        // newly created one.
        return toTransform.config ?: Bitmap.Config.ARGB_8888
    }

    private fun crop(
        recycled: Bitmap?,
        toCrop: Bitmap,
        width: Int,
        height: Int,
        xPercentage: Float,
        yPercentage: Float
    ): Bitmap {
        // A source already at the target size is returned without drawing, which makes transform
        // give its pooled bitmap back.
        if (toCrop.width == width && toCrop.height == height) return toCrop

        // Scale to fill the target, then shift the overflow by the given percentage.
        val matrix = Matrix()
        val scale: Float
        var dx = 0f
        var dy = 0f
        // Compares aspect ratios by cross-multiplying Ints. A relatively wider source is scaled to
        // the target height and shifted on x, otherwise it is scaled to the width and shifted on
        // y. Example: a 200x100 source into 100x100 gives scale 1 and dx = (100 - 200) *
        // xPercentage, which is -50 for 0.5 (centre), 0 for 0 (left edge) and -100 for 1 (right
        // edge).
        if (toCrop.width * height > width * toCrop.height) {
            scale = height.toFloat().div(toCrop.height.toFloat())
            dx = width.minus(toCrop.width.times(scale)).times(xPercentage)
        } else {
            scale = width.toFloat().div(toCrop.width.toFloat())
            dy = height.minus(toCrop.height.times(scale)).times(yPercentage)
        }

        matrix.setScale(scale, scale)
        matrix.postTranslate(dx.plus(0.5f), dy.plus(0.5f))

        val result = recycled ?: Bitmap.createBitmap(width, height, safeConfig(toCrop))
        // Carries the source's alpha setting over to the output bitmap before drawing.
        TransformationUtils.setAlpha(toCrop, result)
        val canvas = Canvas(result)
        // Bitmap filtering smooths the scaled pixels, and dithering reduces banding.
        val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(toCrop, matrix, paint)

        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Two 4-byte floats fill the 8 bytes, so crops with different offsets get separate disk
        // cache entries.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(xPercentage).putFloat(yPercentage).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val result = pool.get(outWidth, outHeight, safeConfig(toTransform))
        val transformed = crop(result, toTransform, outWidth, outHeight, xPercentage, yPercentage)
        if (result != transformed) {
            pool.put(result)
        }
        return transformed
    }

    internal companion object Defaults {
        private val ID_BYTES =
            "com.example.trading.utils.images.CropTransformation".toByteArray(Charset.forName("UTF-8"))
    }
}
