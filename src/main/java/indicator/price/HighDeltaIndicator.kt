/*
 * Measures upward movement of the bar high: the rise from the previous high, or zero when the high
 * did not rise.
 */
package indicator.price

import com.mimenex.trading.data.types.OhlcPrice

class HighDeltaIndicator : PriceDeltaIndicator() {

    override fun extractPrice(ohlcPrice: OhlcPrice) = ohlcPrice.high

    /**
     * Example: previous high 10 and current 12 give 2, while current 9 gives 0.
     */
    override fun calculateDelta(previousPrice: Double, currentPrice: Double) =
        (currentPrice - previousPrice).coerceAtLeast(0.0)

    companion object
}
