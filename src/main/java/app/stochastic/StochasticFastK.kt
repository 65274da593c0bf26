package app.stochastic

import algorithm.Indicator
import algorithm.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice

/**
 * Fast stochastic %K: where the close lies within the low-high range of the period.
 * @param period period
 */
class StochasticFastK(period: Int) : Indicator<OhlcPrice, Double> {
    /**
     * The last calculation value. If the current price is within the max-min range, the value is between 0..100
     */
    override val value: Double
        get() = calculatePercentK(lastPrice.close, lowestLows.min(), highestHighs.max())

    private val lowestLows: RollingWindow = RollingWindow(period)
    private val highestHighs: RollingWindow = RollingWindow(period)
    private var lastPrice: OhlcPrice = OhlcPrice(0.0)

    private fun calculatePercentK(currentClose: Double, lowestLow: Double, highestHigh: Double): Double {
        val difference = highestHigh - lowestLow
        // A flat range (high equals low) returns 0 instead of dividing by zero. Example: low 10,
        // high 20, close 15 gives 50.
        return if (difference == 0.0) 0.0 else (currentClose - lowestLow) / difference * 100.0
    }

    /**
     * Overwrites the newest window entries rather than pushing, so a revised bar is not counted
     * twice.
     */
    override fun updateLast(value: OhlcPrice) {
        lastPrice = value
        lowestLows.replaceLast(value.low)
        highestHighs.replaceLast(lastPrice.high)
    }

    override fun add(value: OhlcPrice) {
        lastPrice = value
        lowestLows.push(value.low)
        highestHighs.push(lastPrice.high)
    }
}
