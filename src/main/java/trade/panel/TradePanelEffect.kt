package trade.panel

/**
 * One-off effects. The snackbar holds an Int resource reference, not the message text.
 */
sealed interface TradePanelEffect {

    /**
     * Show a snackbar with an error text
     */
    data class ShowErrorSnackbar(val textRes: Int) : TradePanelEffect
}
