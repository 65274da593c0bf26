/*
 * Holds the push and email enabled flags that NotificationSettingsMapper turns into list items.
 */
package notification.settings

data class NotificationSettingsState(
    val isPushNotificationsEnabled: Boolean,
    val isEmailNotificationsEnabled: Boolean,
)
