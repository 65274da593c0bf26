/*
 * Tracks the true range of the latest price bar. This is the largest of its high-low span and the
 * distances from its high and low to the prior close. add shifts the current bar's close into
 * previousClose, while updateLast revises only the current bar.
 */
package trading.atr

import algorithm.Indicator
import algorithm.RollingWindow
import com.mimenex.trading.data.types.OhlcPrice
import kotlin.math.absoluteValue
import kotlin.math.max

internal class TrueRange : Indicator<OhlcPrice, Double> {

    private var previousClose: Double = .0
    private val closeWindow = RollingWindow(2)
    private var current = OhlcPrice(.0)

    // Until two closes have been seen there is no previous close, so only the high-low range is used.
    override val value: Double
        get() {
            if (closeWindow.isFull) {
                return trueRange(previousClose, current)
            }
            return highLowRange(current)
        }

    private fun trueRange(previousClose: Double, current: OhlcPrice): Double {
        // With previous close 10, high 12 and low 11, the candidates are 1, 2 and 1, so the result
        // is 2.
        return max(
            current.high - current.low,
            max(
                (current.high - previousClose).absoluteValue,
                (current.low - previousClose).absoluteValue,
            ),
        )
    }

    private fun highLowRange(current: OhlcPrice): Double {
        return current.high - current.low
    }

    override fun updateLast(value: OhlcPrice) {
        current = value
        // previousClose is left unchanged, so a revised bar is still measured against the bar
        // before it.
        closeWindow.replaceLast(value.close)
    }

    override fun add(value: OhlcPrice) {
        // Before the first add, current is a zero-close bar, so previousClose starts at 0.
        previousClose = current.close
        current = value
        closeWindow.push(value.close)
    }

    companion object
}
