/*
 * Wraps a fractal calculator and remembers its most recent fractal price, so a value stays
 * available after the window moves past it.
 */
package algorithm.fractals

import algorithm.Indicators.Indicator
import com.mimenex.trading.data.types.OhlcPrice

abstract class HoldingIndicator(private val fractals: Fractals) : Indicator<OhlcPrice, Double>{

    private var lastValue: Double? = null

    override val value: Double?
        get() {
            // Prefers the current fractal and falls back to the remembered one.
            return fractals.value ?: lastValue
        }

    override fun updateLast(value: OhlcPrice) {
        fractals.updateLast(value)
    }

    override fun add(value: OhlcPrice) {
        // Saves the current fractal before the push shifts the window and drops it.
        lastValue = this.value ?: lastValue
        fractals.add(value)
    }
}
