/*
 * Holds the list of calendar pages that toUiState turns into UI state.
 */
package calendar

data class CalendarState(val pages: List<CalendarPage>)
