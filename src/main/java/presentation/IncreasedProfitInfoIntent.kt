package presentation

/** User actions of the increased-profit info screen. */
sealed interface IncreasedProfitInfoIntent {
    /** The main button: opens the cashier or the payment methods, as the screen's action type says. */
    data object Action : IncreasedProfitInfoIntent
}
