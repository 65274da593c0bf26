/*
 * Computes a lower band from a stream of doubles: add pushes a new sample and updateLast revises
 * the newest one, each sent to both a RollingWindow and a moving average of the chosen type, so
 * the two stay in step.
 */
package app.indicator2

import algorithm.Indicator
import algorithm.RollingWindow
import chart.indicator.MovingAverageType
import chart.indicator.createMovingAverage
import indicators2.DoubleIndicator

class LowerBandIndicator(
    period: Int,
    private val deviation: Int,
    movingAverageType: MovingAverageType
) : Indicator<Double, Double> {

    private val stdDev = RollingWindow(period)
    private val movingAverage: DoubleIndicator = movingAverageType.createMovingAverage(period)

    private fun calculateLowerBand(middleBand: Double): Double {
        // Example: middle band 100, deviation 2 and standardDeviation() 3 give 94.
        return middleBand - (deviation * stdDev.standardDeviation())
    }

    override fun updateLast(value: Double) {
        update((value as Number).toDouble())
    }

    fun update(value: Double) {
        stdDev.replaceLast(value)
        movingAverage.updateLast(value)
    }

    override val value: Double? get() {
        // Null whenever the moving average has no value yet.
        return movingAverage.value?.let { calculateLowerBand(it) }
    }

    override fun add(value: Double) {
        addValue((value as Number).toDouble())
    }

    fun addValue(value: Double) {
        stdDev.push(value)
        movingAverage.add(value)
    }
}
