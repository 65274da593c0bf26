/*
 * Holds what the trading-signal snackbar shows and whether it is visible.
 */
package app.signal.snackbar

data class TradingSignalSnackbarVO(
    val isVisible: Boolean,
    val trendLabel: String,
    val timer: String,
    val trendIconRes: Int,
    val trendColor: Int,
)
