/*
 * Formats dates and epoch times as UTC text, flags unset dates, rounds timestamps and splits
 * second counts into days, hours, minutes and seconds. Parsing and formatting use English-locale
 * patterns.
 */
package app.datetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils2 {

    val timeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Creates a new formatter on each call, and isSpecialDate relies on that.
     */
    fun createUtcFormat(): DateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    fun isSpecialDate(date: Date): Boolean {
        val str = createUtcFormat().format(date)

        // A zero year or a zero time marks a date that was never set.
        return str.startsWith("0000") || str.endsWith("T00:00:00Z")
    }

    /**
     * For example, time 125 with interval 60 gives 2 × 60 = 120. An interval of zero returns time
     * unchanged.
     */
    fun roundToInterval(time: Long, timeInterval: Long): Long {
        // Rounds down to a whole multiple of the interval.
        return if (timeInterval == 0L) time else (time / timeInterval) * timeInterval
    }


    /**
     * The Z pattern letter writes the offset as +0000, because the zone is fixed to UTC.
     */
    fun formatMillis(millis: Long): String {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .withZone(ZoneId.of("UTC"))
            .format(Instant.ofEpochMilli(millis))
    }


    /**
     * Gets the number of seconds as days, hours, minutes and seconds
     */
    fun splitDuration(time: Long): DateParts {
        val dateParts = DateParts()
        val secondsPerDay = 24 * 60 * 60L
        val secondsPerHour = 60 * 60L
        val secondsPerMinute = 60L

        // Each unit takes the whole part, then the seconds left over pass to the next smaller
        // unit. For example, 90061 gives 1 day, leaving 3661, which gives 1 hour, leaving 61,
        // which gives 1 minute and 1 second.
        dateParts.days = (time / secondsPerDay)
        val daySeconds = dateParts.days * secondsPerDay
        val secondsWithinDay = time - daySeconds
        dateParts.hours = (secondsWithinDay / secondsPerHour)
        val hourSeconds = dateParts.hours * secondsPerHour

        val secondsWithinHour = secondsWithinDay - hourSeconds
        dateParts.minutes = (secondsWithinHour / secondsPerMinute)

        val minuteSeconds = dateParts.minutes * secondsPerMinute
        val secondsWithinMinute = secondsWithinHour - minuteSeconds
        dateParts.seconds = secondsWithinMinute

        return dateParts
    }

    /**
     * Uses a calendar in the default zone and locale, and clears only the milliseconds.
     */
    fun truncateMillis(from: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = from
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }
}
