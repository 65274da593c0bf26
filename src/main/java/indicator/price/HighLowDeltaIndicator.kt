/*
 * Combines the high and low delta indicators into a directional pair. Every add or updateLast goes
 * to both children, so their two-bar windows stay aligned. The value keeps only the larger of the
 * two moves and sets the other side to zero.
 */
package indicator.price

import algorithm.Indicators.Indicator
import com.mimenex.trading.data.types.OhlcPrice

class HighLowDeltaIndicator : Indicator<OhlcPrice, DeltaValues> {

    private val highIndicator = HighDeltaIndicator()
    private val lowIndicator = LowDeltaIndicator()

    override fun updateLast(value: OhlcPrice) {
        highIndicator.updateLast(value)
        lowIndicator.updateLast(value)
    }

    override val value: DeltaValues? get() {
        val high = highIndicator.value
        val low = lowIndicator.value
        // Stays null until both windows hold two bars.
        if (high == null || low == null) {
            return null
        }
        // Example: high delta 3 and low delta 1 give (3, 0); equal moves, including both zero,
        // give (0, 0).
        return when {
            high > low -> DeltaValues(high, 0.0)
            low > high -> DeltaValues(0.0, low)
            else -> DeltaValues(0.0, 0.0)
        }
    }

    override fun add(value: OhlcPrice) {
        highIndicator.add(value)
        lowIndicator.add(value)
    }

    companion object
}
