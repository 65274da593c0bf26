/*
 * Keeps an exponential moving average whose base, previousEma, only advances on add, so updateLast
 * recomputes the newest point from that same base.
 */
package indicators2

class EmaIndicator(period: Int) : DoubleIndicator {
    private var previousEma = 0.0
    private var ema = 0.0
    /**
     * A period of 9 gives alpha 0.2, so each price moves the average a fifth of the way toward it.
     */
    private val alpha = 2.0 / (period + 1.0)

    override fun updateLast(value: Double) {
        ema = computeEma(value, previousEma)
    }

    override fun value() = ema

    override fun add(value: Double) {
        previousEma = ema
        ema = computeEma(value, previousEma)
    }

    private fun computeEma(
        price: Double,
        prevEma: Double
    ) = prevEma + alpha * (price - prevEma)
}
