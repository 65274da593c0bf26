/*
 * One-off settings screen events, where the snackbar event carries the description's text resource
 * id.
 */
package settings.menu

interface SettingsEvent {
    data class ShowErrorSnackBar(val descriptionTextRes: Int) : SettingsEvent
}
