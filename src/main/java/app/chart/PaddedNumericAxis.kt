/*
 * Builds a numeric axis with fixed styling, padding added to both ends of its range, and no
 * automatic range, whose visible range changes through its own animator. animateVisibleRangeTo
 * either retargets a running animation or sets the range at once. coerceVisibleRange enforces a
 * minimum span that setPrecision sets. A registered size listener is told about size changes after
 * the base axis has handled them.
 */
package app.chart

import android.content.Context
import app.contextutil.getDimensionPixelSize
import chart.animation.VisibleRangeAnimator
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.axes.rangeCalculators.NumericRangeCalculationHelper
import com.ixvevio.core.framework.UpdateSuspender
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import com.mimenex.trading.R
import kotlin.math.pow

class PaddedNumericAxis(context: Context, paddingTop: Double, paddingBottom: Double) : NumericAxis(context) {
    private val visibleRangeAnimator = VisibleRangeAnimator()

    fun interface SizeChangeListener {
        fun onAxisSizeChanged(width : Int, height: Int, oldw: Int, oldh: Int)
    }

    private var listener: SizeChangeListener? = null



    init {
        val styles = ChartStyles(context)
        setVisibleRangeAnimator(visibleRangeAnimator)

        autoRange = AutoRange.Never
        drawLabels = true
        drawMajorBands = false
        drawMajorGridLines = true
        drawMinorGridLines = false
        majorGridLineStyle = styles.createGridLineStyle()
        drawMajorTicks = true
        drawMinorTicks = false
        majorTickLineStyle = styles.createGridLineStyle()
        setAxisTitleMargins(0, 0, getDimensionPixelSize(context, R.dimen.margin_xxs).toInt(), 0)
        tickLabelStyle = styles.createTickLabelStyle()
        // DoubleRange takes the lower value first, so the bottom padding goes first and the top
        // padding second.
        growBy = DoubleRange(paddingBottom, paddingTop)
        rangeCalculationHelper = NumericRangeCalculationHelper()
    }

    override fun animateVisibleRangeTo(newRange: IRange<*>, duration: Long) {
        // While an animation is running and a non-zero duration is requested, only the target
        // moves, so the running animation continues toward the new range. A zero duration always
        // cancels and jumps.
        if (visibleRangeAnimator.isAnimating && duration != 0L) {
            visibleRangeAnimator.setTargetRange(newRange)
        } else {
            visibleRangeAnimator.cancelAnimation()
            if (duration == 0L) {
                setVisibleRangeSuspended(newRange.minAsDouble, newRange.maxAsDouble)
            } else {
                visibleRangeAnimator.animate(newRange, duration)
            }
        }
    }

    override fun coerceVisibleRange(visibleRange: IRange<Double>) {
        super.coerceVisibleRange(visibleRange)

        // The span is kept at least minimalZoomConstrain above min; the cast needs it to hold
        // a Double, as setPrecision sets.
        visibleRange.max = maxOf(visibleRange.maxAsDouble, visibleRange.minAsDouble + minimalZoomConstrain as Double)
    }

    private fun setVisibleRangeSuspended(min: Double, max: Double) {
        // Both bounds are set inside UpdateSuspender.using, so they are applied together as one
        // update rather than one at a time.
        UpdateSuspender.using(this) { visibleRange.setMinMaxDouble(min, max) }
    }

    fun setListener(listener: SizeChangeListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The listener runs after super, so it sees the axis already resized. If no listener is
        // set, nothing happens.
        listener?.onAxisSizeChanged(w, h, oldw, oldh)
    }

    fun setPrecision(precision: Int) {
        // With precision 2 the minimum span is 0.01, with 0 it is 1.0, and with -1 it is 10.0.
        minimalZoomConstrain = 10.0.pow(-precision)
    }
}
