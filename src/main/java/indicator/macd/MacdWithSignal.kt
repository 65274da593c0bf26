/*
 * Smooths the Macd difference with a third filter and reports that signal line, not the raw
 * difference. Each add or update moves the Macd first and then passes its new value to the signal
 * filter, so that order must hold.
 */
package indicator.macd

import indicators2.DoubleIndicator

class MacdWithSignal(fastPeriod: Int, slowPeriod: Int, signalPeriod: Int) : DoubleIndicator {
    private val macd = Macd(fastPeriod, slowPeriod)
    private val signalFilter = SmoothingFilter(signalPeriod)

    override fun updateLast(number: Double) {
        updateValue(number)
    }

    fun updateValue(value: Double) {
        macd.updateValue(value)
        // The signal filter revises its own last sample with the Macd value just recomputed.
        signalFilter.updateValue(macd.value())
    }

    override fun add(number: Double) {
        addValue(number)
    }

    override fun value(): Double = signalFilter.value()

    fun addValue(value: Double) {
        macd.addValue(value)
        signalFilter.addValue(macd.value())
    }

}
