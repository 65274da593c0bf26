/*
 * Turns a calendar state into three string resource ids for title, subtitle and button. Each text
 * comes from its own `when` over the viewing status. Not viewed picks the calendar_open strings,
 * and viewed picks the calendar_access strings.
 */
package system.calendar.state

import com.mimenex.trading.R

class SystemCalendarUiMapper {
    fun toUiState(state: SystemCalendarState): SystemCalendarUiState {
        // These `when` expressions have no else branch, so a new status value fails compilation
        // until it is mapped in all three.
        val titleRes = when (state.screenType) {
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED -> R.string.calendar_open_header
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED -> R.string.calendar_access_header
        }
        val subtitleRes = when (state.screenType) {
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED -> R.string.calendar_open_text
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED -> R.string.calendar_access_text
        }
        val buttonTextRes = when (state.screenType) {
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_NOT_VIEWED -> R.string.calendar_open_button
            SystemCalendarInfoStatus.SYSTEM_CALENDAR_INFO_VIEWED -> R.string.calendar_access_button
        }
        return SystemCalendarUiState(
            titleRes = titleRes,
            subtitleRes = subtitleRes, buttonTextRes = buttonTextRes
        )
    }
}
