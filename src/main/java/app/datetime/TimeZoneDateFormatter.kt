package app.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats instants for the API as ISO-8601 text in the device's time zone with its offset, e.g.
 * "2024-03-05T14:07:09+02:00"; every request that sends a date uses the same zone and pattern.
 */
class TimeZoneDateFormatter(private val timeZone: TimeZone = TimeZone.getDefault()) {

    /** Date and time to the second: "2024-03-05T14:07:09+02:00". */
    fun format(date: Date): String = formatter(DATE_TIME_PATTERN).format(date)

    /** Date and time with milliseconds, for event timestamps: "2024-03-05T14:07:09.123+02:00". */
    fun formatTimestamp(date: Date): String = formatter(TIMESTAMP_PATTERN).format(date)

    // SimpleDateFormat is not thread-safe, so each call builds its own.
    private fun formatter(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = this@TimeZoneDateFormatter.timeZone
    }

    private companion object {
        const val DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
        const val TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    }
}
