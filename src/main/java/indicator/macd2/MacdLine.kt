/*
 * Computes a MACD line as the fast EMA minus the slow EMA. Every incoming sample goes to both EMAs
 * through the same operation, and the difference is recomputed on each read.
 */
package indicator.macd2

import indicators2.DoubleIndicator
import indicators2.EmaIndicator

class MacdLine(fastPeriod: Int, slowPeriod: Int) : DoubleIndicator {
    private val fastEma = EmaIndicator(fastPeriod)
    private val slowEma = EmaIndicator(slowPeriod)
    /**
     * For example, a fast EMA of 10.5 and a slow EMA of 10.2 give 0.3.
     */
    private val difference get() = this.fastEma.value() - this.slowEma.value()

    override fun updateLast(sample: Double) {
        this.feedValue(sample)
    }

    /**
     * Calls updateLast on both EMAs, so the two stay on the same sample.
     */
    fun feedValue(value: Double) {
        this.fastEma.updateLast(value)
        this.slowEma.updateLast(value)
    }

    override fun value(): Double {
        return this.difference
    }

    override fun add(sample: Double) {
        this.feedSample(sample)
    }

    /**
     * Calls add on both EMAs; MacdSignal uses this and feedValue directly.
     */
    fun feedSample(value: Double) {
        this.fastEma.add(value)
        this.slowEma.add(value)
    }
}
