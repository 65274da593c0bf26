/*
 * Builds smoothed OHLC candles. Each output opens at the midpoint of the previous smoothed
 * candle's open and close, or of its own raw open and close when there is none, and closes at the
 * mean of its four raw prices. add shifts the current result into previousValue before computing.
 * updateLast recomputes the newest candle against the same predecessor.
 */
package app.pricing

import algorithm.Indicator
import com.mimenex.trading.data.types.OhlcPrice

class CandlePriceSmoother : Indicator<OhlcPrice, OhlcPrice> {

    companion object {}

    private var actualValue: OhlcPrice? = null
    private var previousValue: OhlcPrice? = null

    private fun updateValue(
        previous: OhlcPrice?,
        price: OhlcPrice
    ): OhlcPrice {
        return if (previous != null) {
            val open = (previous.open + previous.close) / 2.0
            val close = (price.open + price.high + price.low + price.close) / 4.0
            // High and low are widened so the candle spans its own open and close; e.g. previous
            // 10/12 gives open 11, raw 10/14/9/13 gives close 11.5 and high 14.
            val high = price.high.coerceAtLeast(Math.max(open, close))
            val low = price.low.coerceAtMost(Math.min(open, close))
            OhlcPrice(open, high, low, close)
        } else {
            val open = (price.open + price.close) / 2.0
            val close = (price.open + price.high + price.low + price.close) / 4.0
            val high = price.high
            val low = price.low
            OhlcPrice(open, high, low, close)
        }
    }

    override fun updateLast(value: OhlcPrice) {
        actualValue = updateValue(previousValue, value)
    }

    override val value: OhlcPrice?
        get() = actualValue

    override fun add(value: OhlcPrice) {
        previousValue = actualValue
        actualValue = updateValue(previousValue, value)
    }
}
