/*
 * Turns Date and LocalDate values into display strings by two routes: Android
 * DateUtils.formatDateTime, which uses the given context and a set of flags, and java.text
 * formatters held in the companion. The companion formatters are created once and shared by every
 * instance. LocalDate inputs become epoch milliseconds through toEpochMillis, then follow the same
 * Date path. Companion initializers run in the order they are written, so each init block sets its
 * pattern and zone right after its formatter is created.
 */
package app.datetime

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.TimeZone

class AndroidDateFormatter(
    private val context: Context
) : DateFormatter {

    companion object {
        const val defaultLength = 8

        private val shortDateMediumTime = java.text.DateFormat.getDateTimeInstance(
            java.text.DateFormat.SHORT, java.text.DateFormat.MEDIUM
        )

        private val mediumDateShortTime = java.text.DateFormat.getDateTimeInstance(
            java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT
        )

        private val shortDate = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT)
        private val mediumDate = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)

        private val shortTime = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)
        private val mediumTime = java.text.DateFormat.getTimeInstance(java.text.DateFormat.MEDIUM)
        private val longTime = java.text.DateFormat.getTimeInstance(java.text.DateFormat.LONG)

        /**
         * With pattern "mm:ss" in UTC, a Date holding a duration prints as minutes:seconds, and
         * hours drop out: Date(125000) gives "02:05", and Date(3725000), which is 1 h 2 min 5 s,
         * also gives "02:05".
         */
        private val elapsedFormat = java.text.DateFormat.getDateTimeInstance() as SimpleDateFormat

        init {
            elapsedFormat.applyPattern("mm:ss")
            // UTC keeps the device offset from being added to the duration; under UTC+05:30, for
            // example, the minutes would shift by 30.
            elapsedFormat.timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Prints only the four-digit year, taken in UTC, so just after midnight on 1 January UTC
         * it shows the new year whatever the device zone.
         */
        private val yearFormat = java.text.DateFormat.getDateInstance() as SimpleDateFormat

        init {
            yearFormat.applyPattern("yyyy")
            yearFormat.timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * Shows month and day with the year suppressed.
     */
    override fun formatCompact(date: Date): String {
        return DateUtils.formatDateTime(
            context,
            date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
        )
    }

    override fun formatDateRange(dateFrom: LocalDate, dateTo: LocalDate): String {
        val from = Date(dateFrom.toEpochMillis())
        val to = Date(dateTo.toEpochMillis())

        // Both ends go through formatDateLong, which leaves out the year, so a range that spans
        // two years shows no year at either end.
        return formatDateLong(from) + " - " + formatDateLong(to)
    }

    override fun formatMediumTime(date: Date): String {
        return mediumTime.format(date)
    }

    override fun formatElapsed(date: Date): String {
        return elapsedFormat.format(date)
    }

    override fun formatShortTime(date: Date): String {
        return shortTime.format(date)
    }

    /**
     * Goes to formatDateAbbrev, so the result is month and year with no day.
     */
    override fun formatDate(date: LocalDate): String {
        return formatDateAbbrev(Date(date.toEpochMillis()))
    }

    // Abbreviated month and year, without the day
    fun formatDateAbbrev(date: Date): String {
        return DateUtils.formatDateTime(
            context,
            date.time,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_ABBREV_MONTH
        )
    }

    override fun formatDateLong(date: Date): String {
        return DateUtils.formatDateTime(
            context,
            date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
        )
    }

    /**
     * Same flags as formatDateLong, plus the time of day.
     */
    override fun formatDateTimeLong(date: Date): String {
        return DateUtils.formatDateTime(
            context,
            date.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_TIME
        )
    }

    override fun formatMediumDateShortTime(date: Date): String {
        return mediumDateShortTime.format(date)
    }

    override fun formatMediumDate(date: Date): String {
        return mediumDate.format(date)
    }

}
