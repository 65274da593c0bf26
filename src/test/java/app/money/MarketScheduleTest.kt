package app.money

import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Trading hours of an asset by weekday, read on the server clock in UTC. */
class MarketScheduleTest {

    /** Thursday 2024-01-04 at [time] UTC on the server clock. */
    private fun scheduleAt(time: String): MarketSchedule {
        val clock = object : SystemTimeProvider() {
            override fun currentTimeMillis() = 0L
        }
        val serverTime = ServerTimeProvider(clock)
        serverTime.setServerTimeMs(java.time.Instant.parse("2024-01-04T${time}:00Z").toEpochMilli())
        return MarketSchedule(serverTime)
    }

    private val weekdays = listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")

    /** Every day open 09:00-17:00, except Friday (closed) and Saturday (12:00-14:00). */
    private val schedule = weekdays.associateWith { day ->
        when (day) {
            "fri" -> TimeIntervals(listOf(TimeInterval("00:00", "00:00")))
            "sat" -> TimeIntervals(listOf(TimeInterval("12:00", "14:00")))
            else -> TimeIntervals(listOf(TimeInterval("09:00", "17:00")))
        }
    }

    @Test
    fun openOnlyInsideTodaysIntervalAndClosedOnAMissingDay() {
        assertTrue(scheduleAt("10:30").isOpenNow(schedule))
        assertTrue(scheduleAt("17:00").isOpenNow(schedule))
        assertFalse(scheduleAt("08:59").isOpenNow(schedule))
        assertFalse(scheduleAt("10:30").isOpenNow(schedule - "thu"))
    }

    @Test
    fun nextOpeningIsLaterTodayOrTheFirstNonEmptyDayAfter() {
        assertNull(scheduleAt("10:30").nextOpenDateTime(schedule))
        assertEquals(LocalDateTime.parse("2024-01-04T09:00"), scheduleAt("07:00").nextOpenDateTime(schedule))
        // Thursday evening: Friday is empty, so Saturday noon
        assertEquals(LocalDateTime.parse("2024-01-06T12:00"), scheduleAt("18:00").nextOpenDateTime(schedule))
    }
}
