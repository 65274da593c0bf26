/*
 * Base for indicators whose single algorithm yields one Double per candle, kept as a date-to-value
 * XY series; subclasses supply only toInput.
 */
package indicator

import algorithm.Indicator
import app.chart.indicators2.appendOrUpdate
import app.chart.indicators2.removeLast
import app.ohlc.CandleTimeFrame
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import java.util.Date

abstract class XyIndicator<I>(
    algorithm: Indicator<I, Double>,
    timeFrame: CandleTimeFrame,
    offset: Double,
) : IndicatorFeed<I, Double>(
    listOf(algorithm),
    timeFrame,
    offset
) {
    companion object {
        const val BUFFER_SIZE: Int = 8
    }

    val series = XyDataSeries<Date, Double>(Date::class.java, Double::class.javaObjectType)

    /**
     * Only one algorithm is in the list, so results holds exactly one value whenever the feed
     * publishes.
     */
    override fun appendResults(createdAtWithOffset: Date, results: List<Double>) {
        series.append(createdAtWithOffset, results[0])
    }

    override fun updateResults(createdAtWithOffset: Date, results: List<Double>) {
        series.appendOrUpdate(createdAtWithOffset, results[0])
    }

    override fun clearSeries(createdAtWithOffset: Date) {
        // Receives the offset date of the candle whose results just became incomplete.
        series.removeLast(createdAtWithOffset)
    }
}
