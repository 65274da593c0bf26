/*
 * Finds low fractals from candle lows: the middle low must equal the window minimum.
 */
package algorithm.fractals

import algorithm.Indicators.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice

class LowFractals(period: Int, isEqualPricesAllowed: Boolean) : Fractals(period, isEqualPricesAllowed) {


    override fun extractPivot(doublePeriod: RollingWindow) =
        doublePeriod.min()

    override fun extractPrice(ohlcPrice: OhlcPrice) =
        ohlcPrice.low
}
