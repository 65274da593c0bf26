/*
 * Checks that `ofCount` gives a badge only for a count above zero, and null for zero or negative
 * counts.
 */
package app.badge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BadgeStateTest {

    @Test
    fun badgesAppearOnlyForAPositiveCount() {
        assertEquals(BadgeState.Count(3), BadgeState.Count.ofCount(3))
        assertNull(BadgeState.Count.ofCount(0))
        assertNull(BadgeState.Count.ofCount(-2))
        // `Dot` and `New` follow the same positive-count rule.
        assertEquals(BadgeState.Dot, BadgeState.Dot.ofCount(1))
        assertNull(BadgeState.New.ofCount(0))
    }
}
