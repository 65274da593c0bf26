package app.notifications.settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the notification settings screen is still new to the user (shown as a badge). */
class UnseenNotificationSettingsUseCase(private val notificationSettingsPrefs: NotificationSettingsPrefs) {

    private val unseenState = MutableStateFlow(notificationSettingsPrefs.isNotificationSettingsUnseen)
    val unseenFlow: StateFlow<Boolean> = unseenState

    val isUnseen: Boolean
        get() = unseenState.value

    /** Called when the screen opens: from now on it counts as seen. */
    fun fetch() {
        notificationSettingsPrefs.isNotificationSettingsUnseen = false
        unseenState.value = false
    }
}
