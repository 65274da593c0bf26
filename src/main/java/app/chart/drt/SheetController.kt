/*
 * A stock chart surface specialised for DRT that sizes its visible time window in whole candles of
 * the current time frame. On reload and on time-frame changes it rebuilds that window around
 * currentTargetDate or around the current centre. It also draws an expiration corridor overlay and
 * a trade-result line, and it uses AxisMarkerAnnotation for the rate marker.
 */
package app.chart.drt

import android.annotation.SuppressLint
import android.content.Context
import app.chart.annotations.AnnotationsController
import app.chart.annotations.TradeResult
import app.chart.expiration.ExpirationOverlay
import app.expiration.ExpirationAnnotation
import app.ohlc.CandleTimeFrame
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.data.model.DateRange
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.charts.StockChartSurface
import app.chart.annotation.CurrentRateAnnotation
import java.util.Date

@SuppressLint("ViewConstructor")
class SheetController(
    context: Context,
    yAxisPaddingTop: Double,
    yAxisPaddingBottom: Double
) : StockChartSurface(context, yAxisPaddingTop, yAxisPaddingBottom) {

    private val corridor = ExpirationOverlay(
        context,
        R.dimen.chart_top_padding,
        R.color.expirationCorridor,
        R.color.expirationLine
    )
    /**
     * Receives TradeResult values through drawExpirationLine. The corridor above is fed separately
     * through drawCorridor.
     */
    private val expirationLine = AnnotationsController(context, this)

    // The visible window spans 67 candles of the given time frame.
    private fun centeredRangeFor(timeFrame: CandleTimeFrame): Pair<Double, Double> {
        val range = xAxis.visibleRange
        val rangeMs = timeFrame.toMillis() * 67
        // Keeps the old centre. Say toMillis is 60,000 and the old window is 0 to 6,000,000 ms.
        // Then rangeMs is 4,020,000, min is 990,000 and max is 5,010,000, so the centre stays at
        // 3,000,000.
        val min: Double = range.minAsDouble + (range.diff.time - rangeMs) / 2.0
        return min to min + rangeMs
    }

    // Keeps the target date at the same relative position inside the new window.
    private fun rangeEndingAt(timeFrame: CandleTimeFrame, targetDate: Date): Pair<Double, Double> {
        val range = xAxis.visibleRange
        val rangeMs = timeFrame.toMillis() * 67
        // A factor of 0 means the target sits at the left edge and 1 at the right. For example, a
        // target at 4,500,000 in a window of 0 to 6,000,000 gives 0.75, and with rangeMs 4,020,000
        // the new window is 1,485,000 to 5,505,000.
        val factor = (targetDate.time - range.minAsDouble) / range.diff.time
        val min = targetDate.time - (factor * rangeMs)
        return min to min + rangeMs
    }

    override fun reloadData() {
        super.reloadData()
        val range = presenter.currentTimeFrame()
        val rangeMs = range.toMillis() * 67
        // Places the target date at 60% of the visible window.
        val min = currentTargetDate.time - 0.6 * rangeMs

        // This runs after super.reloadData(), so this window is applied after anything the base
        // reload does.
        animateToRange(DateRange().apply { setMinMaxDouble(min, min + rangeMs) }, false)
    }

    override fun createVisibleRange(timeFrame: CandleTimeFrame): DateRange {
        // When isTimeOnScreen() is true, the window follows currentTargetDate. Otherwise it is
        // resized around the current centre.
        val (start , end) = if (isTimeOnScreen()) {
            rangeEndingAt(timeFrame, currentTargetDate)
        } else {
            centeredRangeFor(timeFrame)
        }
        return DateRange().apply { setMinMaxDouble(start, end) }
    }

    fun drawCorridor(vo: ExpirationAnnotation) {
        corridor.bind(vo, this)
    }

    /**
     * The animated flag is not used. A refresh only rescales the Y axis to fit the data.
     */
    override fun refreshData(animated: Boolean) {
        zoomExtentsY()
    }

    fun drawExpirationLine(vo: TradeResult) {
        expirationLine.update(vo)
    }

    override fun createMarkerAnnotation(
        context: Context,
        markerLine: HorizontalLineAnnotation
    ): CurrentRateAnnotation {
        // The marker line passed in becomes the line that AxisMarkerAnnotation recolours.
        return AxisMarkerAnnotation(context, markerLine)
    }

}
