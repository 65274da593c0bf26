package app.profile.status2

import androidx.annotation.StringRes

sealed interface UiEvent {
    /**
     * One-off event; textRes must be a string resource id.
     */
    data class ShowErrorSnackbar(@StringRes val textRes: Int) : UiEvent
}

/** The status screen's side effects, under the name the compose screen imports. */
typealias ProfileStatusSideEffect = UiEvent
