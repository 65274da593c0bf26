/*
 * Smooths values through two simple moving averages in series, each spanning half the period
 * rounded up, and reports the second one's value.
 */
package indicators2

import kotlin.math.ceil

class HalfPeriodSmoother(period: Int) : DoubleIndicator {
    /**
     * A period of 5 gives windows of 3, and a period of 4 gives windows of 2.
     */
    private val firstSmoother = SimpleMovingAverage(ceil(period / 2.0).toInt())

    private val secondSmoother = SimpleMovingAverage(ceil(period / 2.0).toInt())

    /**
     * The second stage receives a value only once the first one reports non-null.
     */
    override fun updateLast(value: Double) {
        firstSmoother.updateLast(value)
        firstSmoother
            .value()
            ?.let { secondSmoother.updateLast(it) }
    }

    override fun add(value: Double) {
        firstSmoother.add(value)
        firstSmoother
            .value()
            ?.let { secondSmoother.add(it) }
    }

    override fun value() = secondSmoother.value()
}
