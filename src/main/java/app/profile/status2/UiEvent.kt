package app.profile.status2

import androidx.annotation.StringRes

sealed interface UiEvent {
    /**
     * One-off event; textRes must be a string resource id.
     */
    data class ShowErrorSnackbar(@StringRes val textRes: Int) : UiEvent
}
