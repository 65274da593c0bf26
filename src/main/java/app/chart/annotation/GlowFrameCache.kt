/*
 * Prerenders the glow animation as a list of ARGB bitmaps, one per frame. Each frame is a
 * radial-gradient circle that grows with progress and fades out over the second half. Construction
 * renders every frame eagerly, and getFrame then returns frames by index for GlowView to draw.
 */
package app.chart.annotation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import app.contextutil.getColorCompat
import com.mimenex.trading.R

class GlowFrameCache constructor(context: Context) {

    private val frames = ArrayList<Bitmap>()
    private val glowColor = context.getColorCompat(R.color.colorChartGlowPointInner)
    private val paint = Paint()

    init {
        with(paint) {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
            alpha = 0xFF
        }

        renderFrames()
    }

    /**
     * Frames are numbered from 1, so fractions run from 1/157 up to exactly 1.0 rather than
     * starting at zero.
     */
    private fun frameToFraction(frame: Int): Float = frame.toFloat() / GlowConfig.getFrameCount()

    private fun drawFrame(fraction: Float, canvas: Canvas) {
        // The bitmap is cleared to transparent first, so each frame starts empty.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Start fading out when we've got halfway through
        if (fraction > 0.5f) {
            // fadeFraction equals 2f - 1, so paint alpha falls linearly from 255 at 0.5 to 0 at
            // 1.0; at 0.75 it is 255 - 127 = 128. The paint is shared and frames render in
            // ascending order, so frames at or below 0.5 rely on alpha still being 0xFF from init.
            val invertFraction = 1f - fraction
            val fadeFraction = (1f - invertFraction * 2f)

            val alpha = (255 * fadeFraction).toInt()
            paint.alpha = 255 - alpha
        }

        // Precedence makes this the glow size minus half the margin. The gradient radius scales
        // with the fraction, but the drawn circle uses half of that radius, so only the inner half
        // of the colour ramp is visible.
        val glowPixelDensity = GlowConfig.getGlowSize() - GlowConfig.getMarginDp() / 2f
        val glowSize = glowPixelDensity * fraction
        val edge = GlowConfig.getGlowSize() / 2f
        paint.shader = RadialGradient(edge, edge, glowSize, glowColor, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawCircle(edge, edge, glowSize / 2, paint)
    }

    private fun renderFrames() {
        // Bitmaps are created at glow size so they match the rectangle GlowView draws them into.
        for (i in 1..GlowConfig.getFrameCount()) {
            // Create a bitmap and a Canvas to draw onto it
            val bitmap =
                Bitmap.createBitmap(
                    GlowConfig.getGlowSize(),
                    GlowConfig.getGlowSize(),
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)

            // Draw the frame
            val fraction = frameToFraction(i)
            drawFrame(fraction, canvas)

            // Add the bitmap to the frames list
            frames.add(bitmap)
        }
    }

    /**
     * Valid indices are 0 through the last frame index; any other index throws from the list.
     */
    fun getFrame(index: Int): Bitmap = frames[index]

}
