/*
 * Models clicks on the push and email notification settings entries.
 */
package notification.settings

sealed interface NotificationSettingsEvent {

    data object PushNotificationSettingsClick : NotificationSettingsEvent
    /**
     * Carries the current receiving-email flag along with the click.
     */
    data class EmailNotificationSettingsClick(val isReceivingEmailEnabled: Boolean) :
        NotificationSettingsEvent
}
