/*
 * Finds high fractals from candle highs: the middle high must equal the window maximum.
 */
package algorithm.fractals

import algorithm.Indicators.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice

/**
 * Рассчитывает максимальные фракталы.
 */
class HighFractals(period: Int, isEqualPricesAllowed: Boolean) : Fractals(period, isEqualPricesAllowed) {

    /**
     * This maximum is the value that the middle price must match.
     */
    override fun extractPivot(doublePeriod: RollingWindow) =
        doublePeriod.max()

    override fun extractPrice(ohlcPrice: OhlcPrice) =
        ohlcPrice.high

}
