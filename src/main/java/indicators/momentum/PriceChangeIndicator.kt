/*
 * Reports how far the close has moved over period bars: closes go into a rolling window, and the
 * result is the newest minus the oldest once the window is full.
 */
package indicators.momentum

import algorithm.Indicators.Indicator
import algorithm.Indicators.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice

class PriceChangeIndicator(period: Int) : Indicator<OhlcPrice, Double> {

    /**
     * period + 1 slots span period steps: with period 3 and closes 10, 11, 12, 14, the result is
     * 14 - 10 = 4.
     */
    private val window = RollingWindow(period + 1)

    private fun windowChange(values: List<Double>): Double {
        return values.last() - values.first()
    }

    override fun updateLast(value: OhlcPrice) {
        window.replaceLast(value.close)
    }

    override val value: Double? get() {
        if (window.isNotFull) return null
        return windowChange(window.values())
    }

    override fun add(value: OhlcPrice) {
        window.push(value.close)
    }
}
