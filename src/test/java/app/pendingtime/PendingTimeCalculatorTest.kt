/*
 * Tests PendingTimeCalculator's pure functions. A status maps to a fixed pending window.
 * Pending-time settings give a usual duration, a support time and a completion time, and the
 * latter two fall back to the maximum when unset.
 */
package app.pendingtime

import com.mimenex.trading.data.types.PendingTime
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.UserStatus
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** How long a transaction may stay pending: by the user's status, and by its pending-time settings. */
class PendingTimeCalculatorTest {

    private fun status(name: String) = UserStatus(name, "permanent", null, null, null)

    /**
     * Defaults: day timing, usual 2, max 5, support 0 and no completed time.
     */
    private fun pending(timing: String = "day", usual: Long = 2, max: Long = 5, support: Long = 0, completed: Long? = null) =
        PendingTime(false, timing, usual, max, support, completed)

    @Test
    fun higherStatusesWaitLess() {
        assertEquals(TimeUnit.HOURS.toMillis(4), PendingTimeCalculator.statusDurationMillis(status(Status.Name.vip)))
        assertEquals(TimeUnit.DAYS.toMillis(1), PendingTimeCalculator.statusDurationMillis(status(Status.Name.gold)))
        assertEquals(TimeUnit.DAYS.toMillis(3), PendingTimeCalculator.statusDurationMillis(status(Status.Name.standard)))
    }

    @Test
    fun unsetSupportTimesFallBackToTheMaximum() {
        // With hour timing, usual 7 gives 1; with day timing it stays 7.
        assertEquals(1L, PendingTimeCalculator.usualDuration(pending(timing = "hour", usual = 7)))
        assertEquals(7L, PendingTimeCalculator.usualDuration(pending(usual = 7)))
        // Support 0 counts as unset and falls back to max 5; a set value of 3 is kept.
        assertEquals(5L, PendingTimeCalculator.effectiveSupportTime(pending(support = 0)))
        assertEquals(3L, PendingTimeCalculator.effectiveSupportTime(pending(support = 3)))
        // Completed 0 also falls back to 5; a set value of 4 is kept.
        assertEquals(5L, PendingTimeCalculator.completedTime(pending(completed = 0)))
        assertEquals(4L, PendingTimeCalculator.completedTime(pending(completed = 4)))
    }
}
