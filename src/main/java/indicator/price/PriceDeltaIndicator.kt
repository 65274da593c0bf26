/*
 * Base for indicators that compare one price field across the last two bars. Subclasses choose the
 * field and the delta formula. A two-slot rolling window stores the extracted prices, and value
 * applies the formula once both slots are filled.
 */
package indicator.price

import algorithm.Indicators.Indicator
import algorithm.Indicators.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice

abstract class PriceDeltaIndicator : Indicator<OhlcPrice, Double> {
    private val window = RollingWindow(2)

    abstract fun extractPrice(ohlcPrice: OhlcPrice): Double
    abstract fun calculateDelta(previousPrice: Double, currentPrice: Double): Double

    override fun updateLast(value: OhlcPrice) {
        // Unlike add, this calls replaceLast, so a bar that is revised does not count as a new
        // bar.
        window.replaceLast(extractPrice(value))
    }

    override fun add(value: OhlcPrice) {
        window.push(extractPrice(value))
    }

    /**
     * Null until two prices are stored; prices[0] is passed as the previous price and prices[1] as
     * the current one.
     */
    override val value: Double? get() {
        return if (window.isFull) {
            val prices = window.values()
            calculateDelta(prices[0], prices[1])
        } else {
            null
        }
    }

    companion object
}
