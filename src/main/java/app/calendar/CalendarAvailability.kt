/*
 * Immutable pair of crypto calendar flags, with value-based equality and copy.
 */
package app.calendar

data class CalendarAvailability(
    val isCryptoCalendarEnabled: Boolean,
    val isCryptoContentAvailable: Boolean
)
