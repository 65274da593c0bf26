package app.stochastic

import algorithm.Indicator
import chart.indicator.MovingAverageType
import chart.indicator.createMovingAverage
import com.mimenex.trading.data.types.OhlcPrice
import indicators2.DoubleIndicator

/**
 * Slow stochastic %D: the slow %K smoothed once more by a moving average of periodD values.
 * @param period the fast stochastic K value period
 * @param periodSmooth the period that smooths fast %K into slow %K
 * @param periodD the period of the %D average over slow %K
 * @param movingAverageType the average type of both smoothings
 */
class StochasticSlowD(
    period: Int,
    periodSmooth: Int,
    periodD: Int,
    movingAverageType: MovingAverageType
) : Indicator<OhlcPrice, Double> {
    private val slowK = StochasticSlowK(period, periodSmooth, movingAverageType)
    private val slowD: DoubleIndicator = movingAverageType.createMovingAverage(periodD)

    /** Null until slow %K has given periodD values. */
    override val value: Double?
        get() = slowD.value

    override fun add(value: OhlcPrice) {
        slowK.add(value)
        // While slow %K has no value yet, there is nothing to average.
        slowK.value?.let(slowD::add)
    }

    override fun updateLast(value: OhlcPrice) {
        slowK.updateLast(value)
        slowK.value?.let(slowD::updateLast)
    }
}
