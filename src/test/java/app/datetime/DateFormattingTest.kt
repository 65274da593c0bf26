/*
 * Covers the app's date helpers: elapsed time as minutes and seconds, a date range built from two
 * long dates, splitting seconds into units, and the default picker range of a hundred years each
 * way from today.
 */
package app.datetime

import android.app.Application
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateFormattingTest {

    /**
     * Typed as the DateFormatter interface, so only its methods are used on the Android
     * implementation.
     */
    private val formatter: DateFormatter = AndroidDateFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun formatsElapsedTimeAndDateRanges() {
        // Date(125_000) is 125 seconds after the epoch, shown as 02:05.
        assertEquals("02:05", formatter.formatElapsed(Date(125_000)))

        val from = LocalDate.of(2024, 3, 1)
        val to = LocalDate.of(2024, 3, 9)
        val range = formatter.formatDateRange(from, to)
        // The range must be exactly the two long dates joined by " - ", and it must contain the
        // month text "Mar".
        assertEquals(formatter.formatDateLong(Date(from.toEpochMillis())) + " - " +
            formatter.formatDateLong(Date(to.toEpochMillis())), range)
        assertTrue(range, range.contains("Mar"))
    }

    @Test
    fun splitsADurationIntoDaysHoursMinutesAndSeconds() {
        // The input is in seconds: 90_061 is 86_400 + 3_600 + 60 + 1, one of each unit.
        val parts = DateUtils2.splitDuration(90_061)
        assertEquals(listOf(1L, 1L, 1L, 1L), listOf(parts.days, parts.hours, parts.minutes, parts.seconds))
    }

    @Test
    fun dateRangeWithoutBoundsSpansAHundredYearsEachWay() {
        val range = DateRanges.dateRange()
        val today = DateRanges.today()
        assertEquals(today.minusYears(100).toEpochMillis(), range.first)
        assertEquals(today.plusYears(100).toEpochMillis(), range.last)
        // Even with daysForward = 0, the range ends at tomorrow's start, one day after today.
        assertEquals(today.plusDays(1).toEpochMillis(), DateRanges.dateRange(daysForward = 0).last)
    }
}
