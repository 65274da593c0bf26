/*
 * Wraps one viewing status, the only field SystemCalendarUiMapper reads.
 */
package system.calendar.state

data class SystemCalendarState(val screenType: SystemCalendarInfoStatus)
