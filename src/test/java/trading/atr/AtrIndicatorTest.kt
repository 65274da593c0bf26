package trading.atr

import chart.indicator.MovingAverageType
import com.mimenex.trading.data.types.OhlcPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** ATR averages the true range, which counts gaps from the previous close. */
class AtrIndicatorTest {

    @Test
    fun averagesTrueRangesIncludingGapsAndRevisesTheFormingCandle() {
        val atr = AtrIndicator(2, MovingAverageType.SMA)
        // First candle: no previous close, so only high - low = 3.
        atr.add(OhlcPrice(open = 10.0, high = 12.0, low = 9.0, close = 11.0))
        assertNull(atr.value)
        // Gap up from close 11: max(1, |15 - 11|, |14 - 11|) = 4.
        atr.add(OhlcPrice(open = 14.0, high = 15.0, low = 14.0, close = 14.5))
        assertEquals(3.5, atr.value!!, 1e-9)
        // From close 14.5: max(4, 0.5, 4.5) = 4.5.
        atr.add(OhlcPrice(open = 14.0, high = 14.0, low = 10.0, close = 12.0))
        assertEquals(4.25, atr.value!!, 1e-9)
        // The forming candle is revised against the same previous close 14.5: max(1, 0.5, 1.5) = 1.5.
        atr.updateLast(OhlcPrice(open = 14.0, high = 14.0, low = 13.0, close = 13.0))
        assertEquals(2.75, atr.value!!, 1e-9)
    }
}
