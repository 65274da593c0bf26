/*
 * Shows the pages unchanged, plus a tab-visibility flag computed by toUiState.
 */
package calendar

data class CalendarUiState(
    val pages: List<CalendarPage>,
    val isTabsVisible: Boolean,
)
