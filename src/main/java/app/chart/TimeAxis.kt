/*
 * Builds a date axis with HH:mm:ss labels, fixed styling, no automatic range, and a minimum
 * visible span of one minute. Every visible-range change cancels any running animation first. It
 * then either sets the range at once for a zero duration or starts a new animation. isAnimating
 * reports the animator's state. currentTime is a single Date whose value setCurrentTime overwrites
 * in place, so anyone holding the reference sees the update.
 */
package app.chart

import android.content.Context
import app.contextutil.getColor
import app.core2.TypefaceHolder
import chart.animation.VisibleRangeAnimator
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.AxisTickLabelStyle
import com.ixvevio.charting.visuals.axes.DateAxis
import com.ixvevio.core.utility.DateIntervalUtil
import com.ixvevio.data.model.IRange
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R
import java.util.Date

class TimeAxis(context: Context) : DateAxis(context) {

    companion object {
        private val minZoomSpan = DateIntervalUtil.fromMinutes(1.0)
    }

    val currentTime: Date = Date()

    private val visibleRangeAnimator = VisibleRangeAnimator()

    init {
        val styles = ChartStyles(context)
        setVisibleRangeAnimator(visibleRangeAnimator)

        textFormatting = "HH:mm:ss"
        autoRange = AutoRange.Never
        drawLabels = true
        drawMajorBands = false
        setDrawMajorTicks(true)
        setDrawMinorTicks(false)
        majorTickLineStyle = styles.createGridLineStyle()
        drawMajorGridLines = true
        drawMinorGridLines = false
        majorGridLineStyle = styles.createGridLineStyle()
        // The same span is enforced again in coerceVisibleRange below.
        minimalZoomConstrain = minZoomSpan
        tickLabelStyle =
            FontStyle(
                TypefaceHolder.sansSerifMedium,
                context.resources.getDimension(R.dimen.text_size_axis),
                getColor(context, R.color.textInactive),
                true
            )
        val dimensionPixelOffset =
            context.resources.getDimensionPixelOffset(R.dimen.margin_xxs)
        axisTickLabelStyle = AxisTickLabelStyle(17, 0, 0, 0, dimensionPixelOffset)
    }

    override fun animateVisibleRangeTo(newRange: IRange<*>, duration: Long) {
        // Unlike PaddedNumericAxis, a running animation is always cancelled here, even for a
        // non-zero duration, so a new animation starts instead of retargeting the old one.
        if (visibleRangeAnimator.isAnimating) {
            visibleRangeAnimator.cancelAnimation()
        }

        if (duration == 0L) {
            // The bounds are set directly, without an UpdateSuspender.
            visibleRange.setMinMaxDouble(newRange.minAsDouble, newRange.maxAsDouble)
        } else {
            visibleRangeAnimator.animate(newRange, duration)
        }
    }

    override fun coerceVisibleRange(visibleRange: IRange<Date>) {
        super.coerceVisibleRange(visibleRange)

        // After the base coercion, a span shorter than one minute is widened to exactly one
        // minute past min.
        if (visibleRange.max.time - visibleRange.min.time < minZoomSpan) {
            // For example, min 10:00:00 and max 10:00:30 give a new max of 10:01:00.
            visibleRange.max = Date(visibleRange.min.time + minZoomSpan)
        }
    }

    override fun isAnimating() = visibleRangeAnimator.isAnimating

    fun setCurrentTime(time: Date) {
        // Only the time value is copied, so the passed Date is not kept, and later changes to it
        // do not affect currentTime.
        currentTime.time = time.time
    }
}
