package app.stochastic

import algorithm.Indicator
import chart.indicator.createMovingAverage
import chart.indicator.MovingAverageType
import com.mimenex.trading.data.types.OhlcPrice
import indicators2.DoubleIndicator

/**
 * Stochastic oscillator: the slow %K smoothed into the %D line.
 * @param period the fast stochastic K value period
 * @param periodSmooth the slow stochastic K smoothing period
 * @param periodD the D period
 * @param movingAverageType the smoothed stochastic moving average type
 */
class StochasticIndicator(
    period: Int,
    periodSmooth: Int,
    periodD: Int,
    movingAverageType: MovingAverageType
) : Indicator<OhlcPrice, Double> {
    override val value: Double?
        get() = smoothedSlowK.value
    private val slowK = StochasticSlowK(period, periodSmooth, movingAverageType)
    private val smoothedSlowK: DoubleIndicator = movingAverageType.createMovingAverage(periodD)
    override fun updateLast(value: OhlcPrice) {
        // slowK goes first so %D is built from the updated slow %K.
        slowK.updateLast(value)
        // While slow %K is null nothing reaches the %D average, so %D stays null until slow %K
        // yields values.
        slowK.value?.let {
            smoothedSlowK.updateLast(it)
        }
    }

    override fun add(value: OhlcPrice) {
        slowK.add(value)
        slowK.value?.let {
            smoothedSlowK.add(it)
        }
    }
}
