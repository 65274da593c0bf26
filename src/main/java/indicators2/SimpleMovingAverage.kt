package indicators2

import algorithm.Indicators.RollingWindow

/**
 * The plain average of the last period values; null until the window is full.
 */
class SimpleMovingAverage(period: Int) : DoubleIndicator {
    private val window = RollingWindow(period)

    override fun add(value: Double) {
        window.push(value)
    }

    override fun updateLast(value: Double) {
        window.replaceLast(value)
    }

    override fun value(): Double? = if (window.isFull) window.average() else null
}
