/*
 * Whether the calendar info was viewed; the UI mapper switches on it.
 */
package system.calendar.state

enum class SystemCalendarInfoStatus {
    SYSTEM_CALENDAR_INFO_NOT_VIEWED, SYSTEM_CALENDAR_INFO_VIEWED
}
