/*
 * Feeds each price into two smoothing filters of different periods and reports their difference
 * scaled by 1.0E7. add advances both filters by one sample, while updateLast revises the current
 * sample in both, so the two filters stay on the same sample.
 */
package indicator.macd

import indicators2.DoubleIndicator

class Macd(fastPeriod: Int, slowPeriod: Int) : DoubleIndicator {
    private val fastFilter = SmoothingFilter(fastPeriod)
    private val slowFilter = SmoothingFilter(slowPeriod)

    companion object {
        const val defaultPeriod = 8
    }

    /**
     * Positive when the fast filter sits above the slow one.
     */
    private fun difference(): Double =
        1.0E7 * (fastFilter.value() - slowFilter.value())

    override fun updateLast(number: Double) {
        updateValue(number)
    }

    fun updateValue(value: Double) {
        fastFilter.updateValue(value)
        slowFilter.updateValue(value)
    }

    override fun value(): Double = difference()

    override fun add(number: Double) {
        addValue(number)
    }

    fun addValue(value: Double) {
        fastFilter.addValue(value)
        slowFilter.addValue(value)
    }
}
