/*
 * Builds day chips from Mon 26 Feb to Sun 3 Mar 2024 under the en-US qualifier. 2024 is a leap
 * year, so 29 Feb appears.
 */
package calendar.economic

import android.app.Application
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The economic calendar's day chips - one per day, both ends included, across a month end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class DayHeaderBuilderTest {

    @Test
    fun oneChipPerDayWithBothEndsIncluded() {
        val days = DayHeaderBuilder(RuntimeEnvironment.getApplication())
            .buildDays(LocalDate.of(2024, 2, 26), LocalDate.of(2024, 3, 3))

        // 26 to 29 Feb is 4 chips and 1 to 3 Mar is 3 more, giving 7.
        assertEquals(7, days.size)
        // The short weekday names depend on the en-rUS qualifier set on the class.
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), days.map { it.dayOfWeekName })
        assertEquals(listOf("26", "27", "28", "29", "1", "2", "3"), days.map { it.dayOfMonth })
        assertEquals(LocalDate.of(2024, 3, 3), days.last().date)
        // When the start equals the end, the single day is still included, which gives 1 chip.
        assertEquals(1, DayHeaderBuilder(RuntimeEnvironment.getApplication())
            .buildDays(LocalDate.of(2024, 3, 3), LocalDate.of(2024, 3, 3)).size)
    }
}
