/*
 * Pairs one LocalDate with two strings: its weekday name and its day of month.
 */
package calendar2

import java.time.LocalDate

data class DayItem(
    val date: LocalDate,
    val dayOfWeekName: String,
    val dayOfMonth: String
)
