/*
 * Produces the MACD signal value, an EMA of the MACD line. Each sample first updates the inner
 * MacdLine, and its fresh difference is then fed to the signal EMA using the same operation.
 */
package indicator.macd2

import indicators2.DoubleIndicator
import indicators2.EmaIndicator

class MacdSignal(fastPeriod: Int, slowPeriod: Int, signalPeriod: Int) : DoubleIndicator {
    private val macdLine = MacdLine(fastPeriod, slowPeriod)
    private val signalLine = EmaIndicator(signalPeriod)

    override fun updateLast(sample: Double) {
        this.feedValue(sample)
    }

    fun feedValue(value: Double) {
        // The line must update first, or the signal EMA would receive the previous difference.
        this.macdLine.feedValue(value)
        this.signalLine.updateLast(this.macdLine.value())
    }

    override fun add(sample: Double) {
        this.feedSample(sample)
    }

    /**
     * Returns the signal EMA, not the MACD line itself.
     */
    override fun value(): Double {
        return this.signalLine.value()
    }

    fun feedSample(value: Double) {
        this.macdLine.feedSample(value)
        // Using add here matches the line's add, so the signal EMA receives one entry for each
        // sample.
        this.signalLine.add(this.macdLine.value())
    }
}
