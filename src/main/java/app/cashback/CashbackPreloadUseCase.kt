package app.cashback

/**
 * Loads the cashback percentages and the cashback list ahead of the cashback screen, while
 * cashback is available to the user; does nothing otherwise.
 */
class CashbackPreloadUseCase(
    private val cashbackUseCase: CashbackProvider,
    private val cashbackAvailabilityUseCase: CashbackAvailability,
) {
    suspend fun preload() {
        if (!cashbackAvailabilityUseCase.isCashbackAvailableNow()) return
        cashbackUseCase.refreshCashbacks()
        cashbackUseCase.reloadCashbacks()
    }
}
