/*
 * Turns text into a bitmap drawable sized by the text's measured width and font height, drawn in
 * textPrimary.
 */
package core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.mimenex.trading.R
import kotlin.math.ceil

/**
 * Draws a short text, such as a currency symbol, as a drawable for places that take an icon.
 */
class BaseChart(private val context: Context) {

    fun createTextDrawable(text: String, @DimenRes textSizeRes: Int): Drawable {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = context.resources.getDimension(textSizeRes)
            color = ContextCompat.getColor(context, R.color.textPrimary)
        }
        val metrics = paint.fontMetricsInt
        // The width is rounded up so the last glyph is not clipped. The floor of 1 keeps
        // createBitmap from throwing on empty text.
        val width = ceil(paint.measureText(text)).toInt().coerceAtLeast(1)
        // ascent is negative, so an ascent of -30 and a descent of 8 give a height of 38.
        val height = (metrics.descent - metrics.ascent).coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Putting the baseline at -ascent, for example y 30, places the glyph tops at the bitmap's
        // top edge.
        Canvas(bitmap).drawText(text, 0f, -metrics.ascent.toFloat(), paint)
        return BitmapDrawable(context.resources, bitmap)
    }
}
