package indicator.macd

import indicator.crossover.CrossUpIndicator
import indicator.macd2.MacdLine
import indicator.macd2.MacdSignal
import indicators2.EmaIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The MACD line and signal, and the smoothed MACD pair whose crossings Scalp Pro marks. */
class MacdTest {

    @Test
    fun macdLineIsFastEmaMinusSlowEmaAndSignalSmoothsIt() {
        // Fast EMA(1) follows the price; slow EMA(3) (alpha 0.5 from 0) gives 1.0 then 2.5.
        val line = MacdLine(1, 3)
        val signal = MacdSignal(1, 3, 3)
        listOf(2.0, 4.0).forEach { line.add(it); signal.add(it) }
        assertEquals(1.5, line.value!!, 1e-9)
        // Signal EMA(3) of the line values 1.0 and 1.5: 0.5, then 1.0.
        assertEquals(1.0, signal.value!!, 1e-9)
        // Revising the last candle to 6: line 6 - 3.5 = 2.5, signal 0.5 + 0.5 * (2.5 - 0.5).
        signal.updateLast(6.0)
        assertEquals(1.5, signal.value!!, 1e-9)
    }

    @Test
    fun smoothedMacdSettlesToZeroOnASteadyPrice() {
        val macd = Macd(3, 10)
        val withSignal = MacdWithSignal(3, 10, 5)
        repeat(300) { macd.add(1.0); withSignal.add(1.0) }
        assertEquals(0.0, macd.value!!, 1e-6)
        assertEquals(0.0, withSignal.value!!, 1e-6)
    }

    @Test
    fun crossUpReportsOnlyAnUpwardCrossing() {
        val cross = CrossUpIndicator(EmaIndicator(1), EmaIndicator(3))
        cross.add(2.0)
        assertNull(cross.value)
        // Fast 0 falls below slow 0.5: no upward crossing.
        cross.add(0.0)
        assertNull(cross.value)
        // Fast 4 rises above slow 2.25: reported at the midpoint.
        cross.add(4.0)
        assertEquals(3.125, cross.value!!, 1e-9)
        cross.add(5.0)
        assertNull(cross.value)
    }
}
