package app.datetime

import java.time.LocalDate
import java.util.Date

/**
 * Date overloads take an instant; LocalDate overloads take a calendar day.
 */
interface DateFormatter {

    fun formatShortTime(date: Date): String

    fun formatMediumTime(date: Date): String

    fun formatMediumDate(date: Date): String

    fun formatDate(date: LocalDate): String

    fun formatDateRange(dateFrom: LocalDate, dateTo: LocalDate): String

    fun formatDateLong(date: Date): String

    fun formatElapsed(date: Date): String

    fun formatCompact(date: Date): String

    fun formatDateTimeLong(date: Date): String

    fun formatMediumDateShortTime(date: Date): String
}
