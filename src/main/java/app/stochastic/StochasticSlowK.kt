package app.stochastic

import algorithm.Indicator
import chart.indicator.createMovingAverage
import chart.indicator.MovingAverageType
import com.mimenex.trading.data.types.OhlcPrice
import indicators2.DoubleIndicator

/**
 * Slow stochastic %K: the fast %K smoothed by a moving average.
 * @param period the fast stochastic K value period
 * @param periodSmooth the smooth period
 * @param movingAverageType the smoothed stochastic moving average type
 */
class StochasticSlowK(
    period: Int,
    periodSmooth: Int,
    movingAverageType: MovingAverageType
) : Indicator<OhlcPrice, Double> {
    /**
     * Nullable because the smoothing average may have no value yet.
     */
    override val value: Double?
        get() = smoothedFastK.value
    private val fastK = StochasticFastK(period)
    private val smoothedFastK: DoubleIndicator = movingAverageType.createMovingAverage(periodSmooth)
    override fun updateLast(value: OhlcPrice) {
        fastK.updateLast(value)
        // fastK must be updated first so the average receives the %K that includes this price.
        smoothedFastK.updateLast(fastK.value)
    }

    override fun add(value: OhlcPrice) {
        fastK.add(value)
        smoothedFastK.add(fastK.value)
    }
}
