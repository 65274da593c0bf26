/*
 * Chart surface that keeps the X window 67 candle time frames wide and fits the Y axis to the
 * current series. reloadData and createVisibleRange both take that width from the presenter's time
 * frame. They place a reference time at a chosen fraction of it: the target date, the latest
 * quote, or the anchor date. refreshData measures the Y range, lets the presenter adjust the
 * bounds, and pads them by a pixel amount. It animates only when rangesWithinDelta allows it.
 * updateCorridor passes annotations to one ExpirationOverlay held for the life of the view.
 */
package alvevo

import android.annotation.SuppressLint
import android.content.Context
import app.chart.annotation.CurrentRateAnnotation
import app.chart.expiration.AxisMarkerAnnotation
import app.chart.expiration.ExpirationOverlay
import app.chart.helpers.rangesWithinDelta
import app.expiration.ExpirationAnnotation
import app.ohlc.CandleTimeFrame
import app.ui.DimensionUtils
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries
import com.ixvevio.data.model.DateRange
import com.ixvevio.data.model.IRange
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import java.util.Date
import kotlin.math.roundToLong

@SuppressLint("ViewConstructor")
class ExpirationChartView(context: Context, yAxisPaddingTop: Double, yAxisPaddingBottom: Double) : StockChartSurface(context, yAxisPaddingTop, yAxisPaddingBottom) {

    /**
     * A single overlay per view, reused by each updateCorridor call.
     */
    private val corridorDrawer = ExpirationOverlay(context, R.dimen.chart_top_padding, R.color.expirationCorridor, R.color.expirationLine)

    override fun reloadData() {
        super.reloadData()
        prepareForReload()

        // The visible range spans 67 time frames, with the current point at 60% of its width
        val timeframe = presenter.currentTimeFrame().toMillis() * 67L
        // Example: 1-minute frames give a width of 4,020,000 ms, so the window runs from 2,412,000
        // ms before the target date to 1,608,000 ms after it.
        val firstDx = currentTargetDate.time.toDouble() - (timeframe * 0.6)
        val xAxisRange = DateRange()
        xAxisRange.setMinMaxDouble(firstDx, firstDx + timeframe)

        animateToRange(xAxisRange, false)
    }

    /**
     * Builds a window 67 frames wide and picks its start from one of three cases.
     */
    override fun createVisibleRange(timeFrame: CandleTimeFrame): DateRange {
        val widthOfRange = timeFrame.toMillis() * 67L
        val firstDx: Double
        val xAxisRange = xAxis.visibleRange
        val latestValue = presenter.lastQuote()
        // This case applies only when a last quote exists and its time lies inside the current
        // visible X range.
        if (latestValue != null && xAxisRange.isValueWithinRange(latestValue.createdAt)) {
            // Keep the latest quote at the same relative position on screen
            val latestDx = latestValue.createdAt.time.toDouble()
            // Keeps the quote's fraction across the old range at the new width. Example: old range
            // 0..1000 with the quote at 800 (0.8) and width 2000 gives a start of 800 − 1600 =
            // −800, so the quote stays at 80%.
            firstDx = latestDx - (latestDx - xAxisRange.minAsDouble) / (xAxisRange.diff.time.toDouble()) * widthOfRange
        } else {
            firstDx = if (presenter.shouldKeepVisibleCenter()) {
                // Keeps the old centre. Example: old range 0..1000 and width 2000 give a start of
                // 0 + (1000 − 2000) / 2.0 = −500.
                xAxisRange.minAsDouble + (xAxisRange.diff.time - widthOfRange) / 2.0
            } else {
                // Otherwise the anchor date sits at 60% of the width, as in reloadData.
                presenter.anchorDate().time.toDouble() - (widthOfRange * 0.6)
            }
        }
        val secondDx = firstDx + widthOfRange

        // Bounds are rounded to whole milliseconds for Date.
        return DateRange(Date(firstDx.roundToLong()), Date(secondDx.roundToLong()))
    }

    fun updateCorridor(vo: ExpirationAnnotation) {
        corridorDrawer.bind(vo, this)
    }

    override fun refreshData(animated: Boolean) {
        fun isNotCurrentSeries(it: IRenderableSeries) = currentRenderableSeries != it

        val rangeIndex: IRange<Double>
        if (animated) {
            // An animated refresh measures the windowed Y range over every series.
            rangeIndex = yAxis.getWindowedYRange(null)
        } else {
            // Measures the Y range of the current series only, then restores the other series
            fun excludeMotherOfCaviar(): IRange<Double> {
                // Non-current series are copied out, removed for the measurement and then appended
                // back. This moves them after the current series in the list.
                val dogSeries = renderableSeries.filterTo(ArrayList(), { isNotCurrentSeries(it) })
                renderableSeries.removeAll { isNotCurrentSeries(it) }
                val range = yAxis.getWindowedYRange(null)
                renderableSeries.addAll(dogSeries)
                return range
            }
            rangeIndex = excludeMotherOfCaviar()
        }
        // The measured bounds go to the presenter, and the pair it returns replaces them.
        val (min, max) = presenter.extendRangeWithDeals(rangeIndex.minAsDouble, rangeIndex.maxAsDouble)
        // This is the same object as rangeIndex, overwritten below rather than copied.
        val targetYRange = rangeIndex

        if (height != 0) {
            // Pad the range by a fixed number of pixels on each side
            val extent = (max - min) / height * RANGE_PADDING_RATIO
            targetYRange.setMinMaxDouble(min - extent, max + extent)
        } else {
            // Used unpadded when height is 0, to avoid dividing by zero.
            targetYRange.setMinMaxDouble(min, max)
        }

        // The delta is the axis's minimal zoom constraint, or 0.0 when that is null.
        if (yAxis.visibleRange.rangesWithinDelta(targetYRange, yAxis.minimalZoomConstrain ?: 0.0)) {
            // Takes 500 ms when animated; otherwise the range is applied at once.
            val target = if (animated) 500L else 0L
            yAxis.animateVisibleRangeTo(targetYRange, target)
        }
    }

    override fun createMarkerAnnotation(context: Context, markerLine: HorizontalLineAnnotation): CurrentRateAnnotation {
        return AxisMarkerAnnotation(context, markerLine)
    }

    /**
     * Zooming Y to extents runs the animated refresh, so all series are measured.
     */
    override fun zoomExtentsY() = refreshData(true)

    companion object {
        // 10 dp converted to pixels once, when the companion is initialised.
        private val RANGE_PADDING_RATIO = DimensionUtils.dpToPx(10f)
        const val DEFAULT_MARGIN = 8
    }
}
