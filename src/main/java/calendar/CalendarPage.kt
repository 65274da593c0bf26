/*
 * Pairs a CalendarNewsType with one calendar page, listed in CalendarState and CalendarUiState.
 */
package calendar

import app.calendar.CalendarNewsType

data class CalendarPage(
    val type: CalendarNewsType,
)
