/*
 * Keeps a numeric axis's visible range centred on a fixed value by widening every changed range
 * symmetrically around center.
 */
package app.chart.indicators2

import com.ixvevio.charting.visuals.axes.IAxisCore
import com.ixvevio.charting.visuals.axes.NumericAxis
import com.ixvevio.charting.visuals.axes.VisibleRangeChangeListener
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import kotlin.math.abs
import kotlin.math.max

/**
 * Move price value to center of the visible chart area.
 */
class SymmetricRangeListener(
    private val center: Double,
    paddingTop: Double = 0.1,
    paddingBottom: Double = 0.1
) : Padding(paddingTop, paddingBottom), VisibleRangeChangeListener {

    override fun onVisibleRangeChanged(
        axis: IAxisCore,
        oldRange: IRange<out Comparable<*>>,
        currentRange: IRange<out Comparable<*>>,
        isAnimating: Boolean
    ) {
        if (axis is NumericAxis) {
            // The half-width is the larger distance from center to either edge, so the old range
            // stays visible; e.g. center 100 and range 90..130 give halfSize 30, so the axis gets
            // 70..130.
            val halfSize = max(
                abs(currentRange.minAsDouble - center),
                abs(currentRange.maxAsDouble - center)
            )
            val centeredRange = DoubleRange(center - halfSize, center + halfSize)
            // Nothing is set while the axis animates or when the range is already centred.
            if (centeredRange != currentRange && !isAnimating) {
                axis.visibleRange.set(centeredRange)
            }
        }
    }
}
