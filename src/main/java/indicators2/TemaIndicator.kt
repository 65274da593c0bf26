/*
 * Computes 3 × ema1 − 3 × ema2 + ema3 over three same-period EMAs in series, each stage fed the
 * previous stage's latest value.
 */
package indicators2

class TemaIndicator : DoubleIndicator {
    private val ema1: EmaIndicator
    private val ema2: EmaIndicator
    private val ema3: EmaIndicator

    constructor(period: Int) {
        ema1 = EmaIndicator(period)
        ema2 = EmaIndicator(period)
        ema3 = EmaIndicator(period)
    }

    /**
     * Stages update in order, so each one reads the value its predecessor has just revised for
     * this point.
     */
    override fun updateLast(price: Double) {
        ema1.updateLast(price)
        ema2.updateLast(ema1.value())
        ema3.updateLast(ema2.value())
    }

    override fun add(price: Double) {
        ema1.add(price)
        ema2.add(ema1.value())
        ema3.add(ema2.value())
    }

    override fun value() = 3.0 * ema1.value() - 3.0 * ema2.value() + ema3.value()

    companion object {
        const val PERIOD = 8
    }
}
