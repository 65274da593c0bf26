/*
 * Holds the picker's initial from/to selection as epoch milliseconds, plus allowed day and year
 * ranges.
 */
package calendar2

data class DatePickerSettings(
    val initialSelectedDateFromMs: Long,
    val initialSelectedDateToMs: Long,
    val allowedDayRange: LongRange,
    val allowedYearRange: IntRange,
)
