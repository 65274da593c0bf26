/*
 * Defines one-off UI events; the only one shows an error snackbar from a string resource id.
 */
package app.marathon

sealed class UiEvent {
    data class ShowErrorSnackbar(val textRes: Int): UiEvent()
}
