/*
 * Declares the formatting contract that AndroidDateFormatter implements. It takes java.util.Date
 * for instants and java.time.LocalDate for calendar days, and every method returns a display
 * string.
 */
package app.datetime

import java.time.LocalDate
import java.util.Date

interface DateFormatter {

    fun formatShortTime(date: Date): String

    fun formatMediumTime(date: Date): String

    fun formatMediumDate(date: Date): String

    /**
     * The Android implementation returns month and year here, without the day.
     */
    fun formatDate(date: LocalDate): String

    fun formatDateRange(dateFrom: LocalDate, dateTo: LocalDate): String

    fun formatDateLong(date: Date): String

    /**
     * The Android implementation reads the Date as a duration and prints minutes:seconds in UTC.
     */
    fun formatElapsed(date: Date): String

    fun formatCompact(date: Date): String

    fun formatDateTimeLong(date: Date): String

    fun formatMediumDateShortTime(date: Date): String

    /**
     * Some callers reach the date helpers through this name: `DateFormatter.timeFormat`,
     * `DateFormatter.truncateMillis(date)`, `DateFormatter.DateUtils2` and
     * `DateFormatter.AndroidDateFormatter(context)`; they are the same objects as the top-level ones.
     */
    companion object {
        /**
         * The getter reads DateUtils2.timeFormat on each access instead of keeping its own copy.
         */
        val timeFormat: java.text.DateFormat get() = app.datetime.DateUtils2.timeFormat

        fun truncateMillis(from: Date): Date = app.datetime.DateUtils2.truncateMillis(from)

        @Suppress("PropertyName")
        val DateUtils2: app.datetime.DateUtils2 get() = app.datetime.DateUtils2

        /**
         * Each call builds a new AndroidDateFormatter.
         */
        @Suppress("FunctionName")
        fun AndroidDateFormatter(context: android.content.Context): app.datetime.AndroidDateFormatter =
            app.datetime.AndroidDateFormatter(context)
    }
}
