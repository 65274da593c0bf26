/*
 * Measures downward movement of the bar low: the drop from the previous low, or zero when the low
 * did not fall.
 */
package indicator.price

import com.mimenex.trading.data.types.OhlcPrice

class LowDeltaIndicator : PriceDeltaIndicator() {

    override fun extractPrice(ohlcPrice: OhlcPrice) = ohlcPrice.low

    /**
     * Example: previous low 10 and current 7 give 3, while current 11 gives 0.
     */
    override fun calculateDelta(previousPrice: Double, currentPrice: Double) =
        (previousPrice - currentPrice).coerceAtLeast(0.0)

    companion object
}
