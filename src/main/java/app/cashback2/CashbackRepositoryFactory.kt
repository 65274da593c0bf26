package app.cashback2

/**
 * Each call constructs a new instance; this object holds no state or cache.
 */
object CashbackRepositoryFactory {

    fun createUnseenCashbackUseCase(prefs: CashbackModels.PrefsStore): CashbackModels.CashbackUnseenUseCase {
        return CashbackModels.CashbackUnseenUseCase(prefs)
    }

    fun createCashbackRepository(
        cashbackLoader: CashbackModels.CashbackApiLoader,
        cashbackStorage: CashbackModels.CashbackStorage,
        expirationValidator: CashbackValidation.ExpirationValidator,
    ): CashbackModels.CashbackRepository {
        // Named arguments keep the wiring correct if constructor parameter order changes.
        return CashbackModels.CashbackRepository(
            cashbackLoader = cashbackLoader,
            cashbackStorage = cashbackStorage,
            expirationValidator = expirationValidator,
        )
    }
}
