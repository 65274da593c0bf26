/*
 * Three string resource ids built by SystemCalendarUiMapper for the calendar screen.
 */
package system.calendar.state

import androidx.annotation.StringRes

data class SystemCalendarUiState(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val buttonTextRes: Int
)
