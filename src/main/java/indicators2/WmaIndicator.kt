/*
 * Computes a weighted moving average over a rolling window, giving later entries of values()
 * larger weights of 1, 2, 3 and so on; it reports null until the window is full.
 */
package indicators2

import algorithm.Indicators.RollingWindow

class WmaIndicator(period: Int) : DoubleIndicator {
    private fun triangularSum(n: Int) = n * (n + 1) / 2

    private val window = RollingWindow(period)

    override fun updateLast(value: Double) {
        window.replaceLast(value)
    }

    override fun add(value: Double) {
        window.push(value)
    }

    private fun weightedSum(prices: List<Double>): Double = prices.foldIndexed(0.0) { i, sum, price -> sum + (i + 1) * price }

    /**
     * For the values [1, 2, 3], the result is (1 + 4 + 9) / 6 ≈ 2.33.
     */
    private fun computeWma(prices: List<Double>): Double = weightedSum(prices) / triangularSum(prices.size)

    override fun value(): Double? =
        if (window.isFull) {
            computeWma(window.values())
        } else {
            null
        }
}
