/*
 * Holds cashbacks and cashback percentages in state flows that stay null until a refresh fills
 * them. Cashbacks are reloaded from the service on every refresh. Percentages are taken from
 * memory first, then from a stored copy that passes the expiration check, and only then from the
 * service, whose result is saved with a new expiry.
 */
package app.cashback

import delegates.asDelegate
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
class CashbackRepository(
    private val cashbackLoader: CashbackService,
    private val cashbackStorage: CashbackStorage,
    private val expirationValidator: app.validation.ExpirationValidator,
) {
    private val mutableCashbacks = MutableStateFlow<List<Cashback>?>(null)
    val cashbacksFlow: StateFlow<List<Cashback>?> = mutableCashbacks
    /**
     * Backed by mutableCashbacks through a delegate, and its setter is private, so only this class
     * replaces the list.
     */
    var cashbacks: List<Cashback>? by mutableCashbacks.asDelegate()
        private set

    private val mutablePercentages = MutableStateFlow<CashbackPercentages?>(null)
    val percentagesFlow: StateFlow<CashbackPercentages?> = mutablePercentages
    var cashbackPercentages: CashbackPercentages? by mutablePercentages.asDelegate()
        private set

    var enabled: Boolean = true
        private set

    fun disable() {
        enabled = false
    }

    suspend fun refreshCashbacks() {
        cashbacks = cashbackLoader.getCashbacks()
    }

    // Prefers the in-memory value, then a still valid stored one, and only then loads fresh percentages.
    suspend fun refreshPercentages() {
        cashbackPercentages = cashbackPercentages ?: getStoredPercentages() ?: loadPercentages()
    }

    suspend fun removeCashback(guid: String) {
        cashbackLoader.loadStaticData(guid)
    }

    /**
     * Returns null when nothing is stored or the validator rejects the stored copy, so
     * refreshPercentages falls through to loadPercentages.
     */
    private suspend fun getStoredPercentages(): CashbackPercentages? {
        return cashbackStorage.readPercentages()
            ?.takeIf { expirationValidator.isValid(it) }
            ?.cashbackPercentages
    }

    /**
     * Saves the loaded value before returning it, so a later refresh with empty memory can read it
     * from storage until it expires.
     */
    private suspend fun loadPercentages(): CashbackPercentages {
        val newEntity = cashbackLoader.getCashbackPercentages()
        cashbackStorage.savePercentages(
            ExpiringCashbackPercentages(
                newEntity,
                expirationValidator.expirationTime()
            )
        )
        return newEntity
    }
}
