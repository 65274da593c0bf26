/*
 * Checks that the mapper enables the rate button only once a rating is set, comparing zero stars
 * with four.
 */
package rateapp.widget

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RateAppWidgetStateMapperTest {

    private val mapper = RateAppWidgetStateMapper()

    @Test
    fun theRateButtonIsEnabledOnlyOnceAStarIsChosen() {
        // A rating of 0 means no star is chosen yet.
        assertFalse(mapper.map(RateAppWidgetState(rating = 0)).isButtonEnabled)
        assertTrue(mapper.map(RateAppWidgetState(rating = 4)).isButtonEnabled)
    }
}
