/*
 * Builds the unseen-cashback use case over its preferences store, and the cashback repository from
 * a service loader, a storage and an expiration validator. Neither method keeps state, and both
 * pass their arguments through by name.
 */
package app.cashback2

import app.cashback.CashbackRepository
import app.cashback.CashbackService
import app.cashback.CashbackStorage
import app.cashback.CashbackUnseenPreferences
import app.cashback.UnseenCashbackUseCase
import app.validation.ExpirationValidator

object CashbackRepositoryFactory {

    fun createUnseenCashbackUseCase(prefs: CashbackUnseenPreferences): UnseenCashbackUseCase {
        return UnseenCashbackUseCase(prefs)
    }

    fun createCashbackRepository(
        cashbackLoader: CashbackService,
        cashbackStorage: CashbackStorage,
        expirationValidator: ExpirationValidator,
    ): CashbackRepository {
        return CashbackRepository(
            cashbackLoader = cashbackLoader,
            cashbackStorage = cashbackStorage,
            expirationValidator = expirationValidator,
        )
    }
}
