/*
 * Adapts a single OHLC-to-OHLC algorithm to a four-value candle series. Each quote is converted to
 * an OhlcPrice as input, and the open, high, low and close of the result are written into series.
 */
package indicator

import algorithm.Indicator
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import com.mimenex.trading.data.types.OhlcPrice
import com.mimenex.trading.data.types.toOhlcPrice
import java.util.Date

class OhlcIndicator(
    algorithm: Indicator<OhlcPrice, OhlcPrice>,
    timeFrame: CandleTimeFrame,
    offset: Double,
) : IndicatorFeed<OhlcPrice, OhlcPrice>(
    listOf(algorithm),
    timeFrame,
    offset
) {
    companion object {
        const val BUFFER_SIZE: Int = 8
    }

    val series = OhlcDataSeries<Date, Double>(Date::class.java, Double::class.javaObjectType)

    override fun toInput(ohlc: OhlcQuote): OhlcPrice = ohlc.toOhlcPrice()

    /**
     * The feed publishes only complete result lists, and this class passes exactly one algorithm,
     * so results[0] is that algorithm's value.
     */
    override fun appendResults(createdAtWithOffset: Date, results: List<OhlcPrice>) {
        (results[0] as? OhlcPrice)?.let {
            series.append(
                createdAtWithOffset,
                it.open,
                it.high,
                it.low,
                it.close
            )
        }
    }

    override fun updateResults(createdAtWithOffset: Date, results: List<OhlcPrice>) {
        // Rewrites the point at index count - 1, the newest one, without using the given date.
        results.lastOrNull()?.let {
            series.update(
                series.count - 1,
                it.open,
                it.high,
                it.low,
                it.close
            )
        }
    }

    override fun clearSeries(createdAtWithOffset: Date) {
        // This removes just the last point, as the other indicators do.
        if (series.count > 0) series.removeAt(series.count - 1)
    }
}
