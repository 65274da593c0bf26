/*
 * Gives today and the date six days later, a seven-day span counting both ends.
 */
package calendar.economic

import java.time.LocalDate

class CalendarDates {
	fun today(): LocalDate = LocalDate.now()
	fun weekFromToday(): LocalDate = LocalDate.now().plusDays(6)
}
