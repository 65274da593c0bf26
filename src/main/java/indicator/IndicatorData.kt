package indicator

import algorithm.Indicator
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.mimenex.trading.data.types.OhlcPrice
import com.mimenex.trading.data.types.toOhlcPrice

/**
 * Two value series calculated from whole candles (e.g. the upper and lower fractal lines), kept
 * as one band: [upper] gives Y and [lower] gives Y1 of each point.
 */
class IndicatorData(
    upper: Indicator<OhlcPrice, Double>,
    lower: Indicator<OhlcPrice, Double>,
    timeFrame: CandleTimeFrame,
    offset: Double = 0.0,
) : XyyPairIndicator<OhlcPrice>(upper, lower, timeFrame, offset) {

    override fun toInput(ohlc: OhlcQuote): OhlcPrice = ohlc.toOhlcPrice()
}
