package app.indicator2

import algorithm.Indicator
import algorithm.RollingWindow
import chart.indicator.MovingAverageType
import chart.indicator.createMovingAverage
import indicators2.DoubleIndicator

/**
 * Middle band minus deviation times the rolling standard deviation, e.g. average 100, deviation 2,
 * spread 3 gives 94.
 */
class LowerBandIndicator(
    period: Int,
    private val deviation: Int,
    movingAverageType: MovingAverageType
) : Indicator {

    private val stdDev = RollingWindow(period)
    private val movingAverage: DoubleIndicator = createMovingAverage(movingAverageType, period)

    private fun calculateLowerBand(middleBand: Double): Double {
        return middleBand - (deviation * stdDev.standardDeviation())
    }

    override fun updateLast(value: Any) {
        update((value as Number).toDouble())
    }

    fun update(value: Double) {
        // Window and average must both revise the same last value, or the band mixes different
        // bars.
        stdDev.replaceLast(value)
        movingAverage.updateLast(value)
    }

    override fun getValue(): Double? {
        return movingAverage.value?.let { calculateLowerBand(it) }
    }

    override fun add(value: Any) {
        addValue((value as Number).toDouble())
    }

    fun addValue(value: Double) {
        stdDev.push(value)
        movingAverage.add(value)
    }
}
