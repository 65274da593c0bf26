/*
 * Feeds prices into the averages built by each MovingAverageType and into an RSI built on SMA,
 * checking the values against worked sums.
 */
package chart.indicator

import algorithm.Indicators.RelativeStrengthIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Each moving-average type computes its series from the candle prices. */
class MovingAverageTypeTest {

    /**
     * Creates a fresh average for each call and adds the prices in order. The value is null until
     * the period is filled.
     */
    private fun valueAfter(type: MovingAverageType, period: Int, vararg prices: Double): Double? =
        type.createMovingAverage(period).apply { prices.forEach { add(it) } }.value

    @Test
    fun eachTypeAveragesTheLastPrices() {
        // The SMA of the last 3 prices is (2 + 3 + 4) / 3 = 3.
        assertEquals(3.0, valueAfter(MovingAverageType.SMA, 3, 1.0, 2.0, 3.0, 4.0)!!, 1e-9)
        // Weights 1..3 by position: (2 + 6 + 12) / 6.
        assertEquals(20.0 / 6, valueAfter(MovingAverageType.WMA, 3, 1.0, 2.0, 3.0, 4.0)!!, 1e-9)
        // alpha = 2 / (3 + 1) = 0.5, starting from 0: 0.5, 1.25, 2.125, 3.0625.
        assertEquals(3.0625, valueAfter(MovingAverageType.EMA, 3, 1.0, 2.0, 3.0, 4.0)!!, 1e-9)
    }

    @Test
    fun averagesAreEmptyUntilTheWindowIsFull() {
        // Two prices cannot fill a period of 3, so SMA, SMMA and WWMA all give null.
        assertNull(valueAfter(MovingAverageType.SMA, 3, 1.0, 2.0))
        assertNull(valueAfter(MovingAverageType.SMMA, 3, 1.0, 2.0))
        assertNull(valueAfter(MovingAverageType.WWMA, 3, 1.0, 2.0))
    }

    @Test
    fun updatingTheLastCandleRevisesItWithoutUsingUpThePeriod() {
        val sma = MovingAverageType.SMA.createMovingAverage(2)
        sma.add(1.0)
        sma.add(3.0)
        // updateLast replaces the 3, so the window is [1, 5] and the value is 3.
        sma.updateLast(5.0)
        assertEquals(3.0, sma.value!!, 1e-9)
        // The added 7 pushes out the 1, so the window is [5, 7] and the value is 6.
        sma.add(7.0)
        assertEquals(6.0, sma.value!!, 1e-9)
    }

    @Test
    fun rsiIsHundredWithoutLossesAndFallsWithThem() {
        val rsi = RelativeStrengthIndex(2, MovingAverageType.SMA)
        // Both moves are gains, so the average loss is 0 and RSI is capped at 100.
        listOf(1.0, 2.0, 3.0).forEach(rsi::add)
        assertEquals(100.0, rsi.value!!, 1e-9)
        // Gains 1 and 0, losses 0 and 2 over the last two moves: 100 - 100 / (1 + 0.5 / 1).
        rsi.add(1.0)
        assertEquals(100.0 - 100.0 / 1.5, rsi.value!!, 1e-9)
    }
}
