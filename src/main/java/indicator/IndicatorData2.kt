package indicator

import algorithm.Indicator
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import app.ohlc.priceOf
import chart.indicator.PriceSource
import com.ixvevio.charting.model.dataSeries.XyDataSeries
import java.util.Date

/**
 * One value series of an indicator that is calculated from a single price of each candle
 * (priceSource), plotted shift candles after the candle it was calculated from.
 */
class IndicatorData2(
    indicator: Indicator<Double, Double>,
    timeFrame: CandleTimeFrame,
    private val priceSource: PriceSource,
    shift: Number = 0,
) : XyIndicator<Double>(indicator, timeFrame, shift.toDouble()) {

    val dataSeries: XyDataSeries<Date, Double>
        get() = series

    override fun toInput(ohlc: OhlcQuote): Double = ohlc.priceOf(priceSource)

    fun appendOhlcs(ohlcs: List<OhlcQuote>) = addCandles(ohlcs)
}
