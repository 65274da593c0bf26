/*
 * One-off UI events: a success snackbar, or an error snackbar carrying an Int text resource.
 */
package app.cashback3

sealed interface CashbackSideEffect {

    data object ShowCashbackReceivedSnackBar : CashbackSideEffect

    data class ShowErrorSnackbar(val textRes: Int) : CashbackSideEffect

}
