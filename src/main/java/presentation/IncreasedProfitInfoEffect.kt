package presentation

/** One-off effects the increased-profit info screen handles. */
sealed interface IncreasedProfitInfoEffect {
    data object OpenPaymentMethods : IncreasedProfitInfoEffect
}
