/*
 * Models one-off effects, here an error snackbar given by a text resource id.
 */
package notification.settings

sealed interface NotificationSettingsEffect {
    data class ShowErrorSnackbar(val textRes: Int) : NotificationSettingsEffect
}
