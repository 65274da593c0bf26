package com.mimenex.trading.modules.trading.charts

import org.junit.Assert.assertEquals
import org.junit.Test

/** The chart scale factor follows the number of quotes on screen, snapped to 0 and 1 near the ends. */
class QuotesScaleCalculatorTest {

    @Test
    fun scaleIsTheShareOfTheRangeSnappedAtTheEnds() {
        val calculator = QuotesScaleCalculator(minQuotesOnScreen = 10, maxQuotesOnScreen = 110)
        assertEquals(0.5f, calculator.getScaleFactor(60), 1e-6f)
        // 0.99 and 0.01 snap to the bounds; counts outside the range stay at the bounds.
        assertEquals(1f, calculator.getScaleFactor(109), 0f)
        assertEquals(0f, calculator.getScaleFactor(11), 0f)
        assertEquals(1f, calculator.getScaleFactor(500), 0f)
        assertEquals(0f, calculator.getScaleFactor(0), 0f)
    }
}
