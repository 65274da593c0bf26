/*
 * Draws a filled circle in the leading margin beside the first line of a span, and indents every
 * line of the span by the same width. The layout asks getLeadingMargin for the indent and then
 * calls drawLeadingMargin for each line, which draws with the paint it is given.
 */
package app.text.styling

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan(
    private val bulletRadiusPx: Int,
    private val gapWidthPx: Int
) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        // First and later lines get the same indent, e.g. radius 4 and gap 8 give 2*4+8 = 16 px.
        return 2 * bulletRadiusPx + gapWidthPx
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the first line of the span gets a bullet
        if ((text as Spanned).getSpanStart(this) == start) {
            val bulletY = if (layout != null) {
                // With a layout, the circle's centre sits two radii above the baseline of the line
                // holding start; without one, it is centred between top and bottom.
                layout.getLineBaseline(layout.getLineForOffset(start)) - bulletRadiusPx * 2.0f
            } else {
                (top + bottom) / 2.0f
            }
            // dir is +1 for left-to-right and -1 for right-to-left, so the centre lands one radius
            // inward from the margin edge x.
            val bulletX = x + dir * bulletRadiusPx
            canvas.drawCircle(bulletX.toFloat(), bulletY, bulletRadiusPx.toFloat(), paint)
        }
    }
}
