package algorithm.fractals

import com.mimenex.trading.data.types.OhlcPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Bill Williams fractals mark a middle high (low) that is the window's extreme and hold it until the next. */
class FractalsTest {

    private fun bar(high: Double, low: Double = 0.0) = OhlcPrice(open = low, high = high, low = low, close = high)

    @Test
    fun highFractalIsTheMiddlePeakHeldUntilANewOneAndAFlatTopCountsOnlyWithNoEqualHighAfterIt() {
        val high = HighFractalIndicator(3)
        high.add(bar(1.0))
        high.add(bar(3.0))
        assertNull(high.value)
        high.add(bar(2.0))
        assertEquals(3.0, high.value!!, 0.0)
        // Window [3, 2, 4]: no peak in the middle, the last fractal is held.
        high.add(bar(4.0))
        assertEquals(3.0, high.value!!, 0.0)
        // Window [2, 4, 4]: an equal high follows the middle, so no new fractal.
        high.add(bar(4.0))
        assertEquals(3.0, high.value!!, 0.0)
        // Window [4, 4, 1]: the flat top ends at the middle and counts.
        high.add(bar(1.0))
        assertEquals(4.0, high.value!!, 0.0)
    }

    @Test
    fun lowFractalIsTheMiddleTrough() {
        val low = LowFractalIndicator(3)
        listOf(3.0, 1.0, 2.0).forEach { low.add(bar(high = 10.0, low = it)) }
        assertEquals(1.0, low.value!!, 0.0)
    }
}
