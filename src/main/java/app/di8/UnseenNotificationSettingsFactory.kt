/*
 * Wraps a caller-supplied NotificationSettingsPrefs in a new UnseenNotificationSettingsUseCase on
 * every call, keeping no instance or other state.
 */
package app.di8

import app.notifications.settings.NotificationSettingsPrefs
import app.notifications.settings.UnseenNotificationSettingsUseCase

object UnseenNotificationSettingsFactory {
    fun createUnseenNotificationSettingsUseCase(
        notificationSettingsPrefs: NotificationSettingsPrefs,
    ): UnseenNotificationSettingsUseCase = UnseenNotificationSettingsUseCase(notificationSettingsPrefs)
}
