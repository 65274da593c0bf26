package calculation

import com.mimenex.trading.data.types.OhlcPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ADX pane's lines (+DI, -DI, their difference and the ADX) from whole candles. */
class AdxLinesTest {

    /** Candles whose high and low move by [step] each time, range 2, closing mid-way. */
    private fun trend(step: Double, count: Int) =
        (0 until count).map { i -> OhlcPrice(i * step, i * step + 1, i * step - 1, i * step) }

    @Test
    fun risingCandlesGivePlusDiOnlyAndFullAdx() {
        val plus = SheetController(2)
        val minus = AssetTabsUseCase(2)
        val histogram = ConnectionManager(2)
        val adx = UnseenWhatsNewPostsUseCase(2, 2)
        trend(1.0, 2).forEach { plus.add(it); minus.add(it); histogram.add(it); adx.add(it) }
        assertNull(plus.value)
        trend(1.0, 6).drop(2).forEach { plus.add(it); minus.add(it); histogram.add(it); adx.add(it) }
        assertTrue(plus.value!! > 0)
        assertEquals(0.0, minus.value!!, 1e-9)
        assertEquals(plus.value!!, histogram.value!!, 1e-9)
        assertEquals(100.0, adx.value!!, 1e-9)
    }

    @Test
    fun fallingCandlesTurnTheHistogramNegative() {
        val histogram = ConnectionManager(2)
        trend(-1.0, 5).forEach(histogram::add)
        assertTrue(histogram.value!! < 0)
    }

    @Test
    fun revisingTheLastCandleMeasuresItAgainstTheSamePreviousOne() {
        val minus = AssetTabsUseCase(2)
        trend(1.0, 4).forEach(minus::add)
        assertEquals(0.0, minus.value!!, 1e-9)
        // The last candle now falls below the one before it.
        minus.updateLast(OhlcPrice(0.0, 1.0, -3.0, 0.0))
        assertTrue(minus.value!! > 0)
    }
}
