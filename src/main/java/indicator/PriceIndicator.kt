/*
 * Plots one algorithm's Double output over OhlcPrice inputs converted from each quote, as an XY
 * point with no time offset unless one is given.
 */
package indicator

import algorithm.Indicator
import app.ohlc.CandleTimeFrame
import app.ohlc.OhlcQuote
import com.mimenex.trading.data.types.OhlcPrice
import com.mimenex.trading.data.types.toOhlcPrice

class PriceIndicator(
    algorithm: Indicator<OhlcPrice, Double>,
    timeFrame: CandleTimeFrame,
    offset: Double = 0.0
) : XyIndicator<OhlcPrice>(algorithm, timeFrame, offset) {
    override fun toInput(ohlc: OhlcQuote): OhlcPrice = ohlc.toOhlcPrice()
}
