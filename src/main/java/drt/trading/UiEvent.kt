/*
 * A sealed set of UI events with one case: an error snackbar holding an Int textRes.
 */
package drt.trading

sealed class UiEvent {
    data class ShowErrorSnackbar(val textRes: Int) : UiEvent()
}
