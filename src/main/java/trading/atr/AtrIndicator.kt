/*
 * Computes average true range. Each price bar is turned into a true range, which then feeds the
 * moving average built for the chosen type and period.
 */
package trading.atr

import chart.indicator.MovingAverageType
import chart.indicator.createMovingAverage
import com.mimenex.trading.data.types.OhlcPrice
import algorithm.Indicator

class AtrIndicator(
    period: Int,
    movingAverageType: MovingAverageType,
) : Indicator<OhlcPrice, Double> {

    private val smoother = movingAverageType.createMovingAverage(period)
    private val trueRange = TrueRange()

    override val value: Double?
        get() = smoother.value

    override fun add(value: OhlcPrice) {
        // The true range is updated before it is read, or the smoother would receive the previous
        // bar's range.
        trueRange.add(value)
        smoother.add(trueRange.value)
    }

    override fun updateLast(value: OhlcPrice) {
        trueRange.updateLast(value)
        smoother.updateLast(trueRange.value)
    }
}
