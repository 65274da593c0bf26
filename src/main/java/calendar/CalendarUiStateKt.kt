/*
 * Copies pages into UI state and shows tabs only beyond one page: two pages show tabs, while one
 * or zero hide them.
 */
package calendar

fun CalendarState.toUiState(): CalendarUiState =
    CalendarUiState(
        pages = pages,
        isTabsVisible = pages.size > 1,
    )
