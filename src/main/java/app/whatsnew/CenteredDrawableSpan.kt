package app.whatsnew

import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.roundToInt
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.core.MarkwonTheme

/**
 * Inserts a drawable inline within text, sizing the line so the drawable sits above the baseline.
 * While the drawable is not loaded, the replacement text is measured instead.
 * */
internal class CenteredDrawableSpan(
    drawable: AsyncDrawable,
    alignment: Int,
    private val theme: MarkwonTheme,
    private val replacementTextIsLink: Boolean
) : AsyncDrawableSpan(
    theme,
    drawable,
    alignment,
    replacementTextIsLink
) {
    override fun getSize(
        paint: Paint,
        charSequence: CharSequence?,
        startPos: Int,
        endPosExclusive: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        if (drawable.hasResult()) {
            val rectDrawable = drawable.bounds
            val marginAboveAndBelowText = calculateBaselineOffset(rectDrawable)
            // Metrics are null when the caller only needs the width.
            if (fontMetricsInt != null) {
                // A negative ascent reserves the drawable's height above the baseline; zero
                // descent and bottom reserve nothing below.
                fontMetricsInt.ascent = marginAboveAndBelowText
                fontMetricsInt.top = fontMetricsInt.ascent
                fontMetricsInt.bottom = 0
                fontMetricsInt.descent = 0
            }
            // Width is the drawable's right bound.
            return rectDrawable.right
        } else {
            if (replacementTextIsLink) {
                // Link styling is applied before measuring so the measured width matches the
                // styled text.
                theme.applyLinkStyle(paint)
            }
            return paint.measureText(charSequence, startPos, endPosExclusive).roundToInt()
        }
    }

    /**
     * Calculates the ascent for the drawable: 84% of its bottom bound, placed above the baseline
     * (hence negative).
     * */
    private fun calculateBaselineOffset(drawableBounds: Rect): Int {
        // For example, a bottom bound of 50 gives 42, returned as -42.
        val baselineMargin = drawableBounds.bottom * 0.84
        return -baselineMargin.roundToInt()
    }


    companion object
}
