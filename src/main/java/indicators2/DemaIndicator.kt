/*
 * Runs two same-period EMAs in series, the second fed the first's latest value, and reports 2 ×
 * ema1 − ema2.
 */
package indicators2

class DemaIndicator(period: Int) : DoubleIndicator {
    private val ema1 = EmaIndicator(period)
    private val ema2 = EmaIndicator(period)

    override fun updateLast(price: Double) {
        ema1.updateLast(price)
        ema2.updateLast(ema1.value())
    }

    override fun add(value: Double) {
        ema1.add(value)
        ema2.add(ema1.value())
    }

    override fun value() = 2 * ema1.value() - ema2.value()
}
