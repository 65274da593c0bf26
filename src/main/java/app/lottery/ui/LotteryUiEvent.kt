/*
 * Lottery screen UI events; the sole case carries a snackbar text resource.
 */
package app.lottery.ui

sealed class LotteryUiEvent {
    data class ShowErrorSnackbar(val textRes: Int) : LotteryUiEvent()
}
