/*
 * Turns a date range into day header items, each holding the date, the short weekday name in the
 * context's locale and the day-of-month number.
 */
package calendar.economic

import android.content.Context
import contextutil.getLocale
import calendar2.DayItem
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit

class DayHeaderBuilder(private val context: Context) {

	// One entry per day, both ends of the range included.
	fun buildDays(dateFrom: LocalDate, dateTo: LocalDate): List<DayItem> {
		// The count includes both ends: the 3rd to the 5th gives 2 + 1 = 3, and a range ending one
		// day before it starts gives an empty list.
		val numDays = ChronoUnit.DAYS.between(dateFrom, dateTo).toInt() + 1
		return buildList(numDays) {
			repeat(numDays) {
				val date = dateFrom.plusDays(it.toLong())
				val day = date.dayOfWeek.getDisplayName(TextStyle.SHORT, context.getLocale())
				// This is the day of the month, for example "7".
				val month = date.dayOfMonth.toString()
				add(DayItem(date, day, month))
			}
		}
	}
}
