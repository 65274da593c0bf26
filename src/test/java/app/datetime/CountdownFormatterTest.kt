/*
 * Checks that the countdown formatter shows the two largest nonzero units, zero-padded, and clamps
 * a negative remainder to zero.
 */
package app.datetime

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application is used, so the app's own startup doesn't run for this formatter test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountdownFormatterTest {

    private val formatter = CountdownFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun countsDownInTheTwoLargestUnits() {
        // 90_061_000 ms is 1d 1h 1m 1s, so only "01d 01h" is shown; 9_000_000 ms is 2h 30m.
        assertEquals("01d 01h", formatter.formatRemaining(90_061_000))
        assertEquals("02h 30m", formatter.formatRemaining(9_000_000))
        // 245_999 ms is 4m 5.999s, and the result "04m 05s" shows seconds are cut, not rounded.
        assertEquals("04m 05s", formatter.formatRemaining(245_999))
    }

    @Test
    fun anExpiredTimerShowsZero() {
        assertEquals("00m 00s", formatter.formatRemaining(-5_000))
    }
}
