/*
 * Base for indicators built from two Double algorithms that run on the same input. Both are
 * plotted together as one XY-Y series in which each date carries both values, and subclasses
 * supply only toInput.
 */
package indicator

import algorithm.Indicator
import app.chart.indicators2.appendOrUpdateLast
import app.chart.indicators2.removeLastIfEqual
import app.ohlc.CandleTimeFrame
import com.ixvevio.charting.model.dataSeries.XyyDataSeries
import java.util.Date

abstract class XyyPairIndicator<I>(
    algorithm1: Indicator<I, Double>,
    algorithm2: Indicator<I, Double>,
    timeFrame: CandleTimeFrame,
    offset: Double,
) : IndicatorFeed<I, Double>(
    listOf(algorithm1, algorithm2),
    timeFrame,
    offset
) {
    companion object {
        const val BUFFER_SIZE: Int = 8
    }

    val series = XyyDataSeries<Date, Double>(Date::class.java, Double::class.javaObjectType)

    /**
     * results[0] comes from algorithm1 and results[1] from algorithm2, since the feed keeps the
     * constructor's list order and publishes only when both have values.
     */
    override fun appendResults(createdAtWithOffset: Date, results: List<Double>) {
        series.append(
            createdAtWithOffset,
            results[0],
            results[1]
        )
    }

    override fun updateResults(createdAtWithOffset: Date, results: List<Double>) {
        series.appendOrUpdateLast(
            createdAtWithOffset,
            results[0],
            results[1]
        )
    }

    override fun clearSeries(createdAtWithOffset: Date) {
        series.removeLastIfEqual(createdAtWithOffset)
    }
}
