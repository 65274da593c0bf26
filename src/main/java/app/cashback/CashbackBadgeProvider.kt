/*
 * Derives a 0-or-1 cashback badge for the settings list from three sources. A combined flow
 * recomputes it on every source change, while getSortOrder applies the same getBadgeCount rule to
 * one-off synchronous reads, so both agree.
 */
package app.cashback

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.findActualCashback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CashbackBadgeProvider(
    private val unseenCashbackUseCase: UnseenCashbackUseCase,
    private val cashbackAvailabilityUseCase: CashbackAvailability,
    private val cashbackUseCase: CashbackProvider
) : SettingsItem {

    /**
     * combine emits nothing until each of the three flows has emitted at least once, then
     * re-evaluates on any later emission.
     */
    private val countFlow: Flow<Int> = combine(
        unseenCashbackUseCase.getUnseenFlow(),
        cashbackAvailabilityUseCase.isCashbackAvailable,
        cashbackUseCase.cashbacksFlow,
        ::getBadgeCount
    )

    /**
     * Returns 1 while cashback is available and is either unseen or has a positive amount, else 0.
     */
    private fun getBadgeCount(
        isCashbackUnseen: Boolean,
        isCashbackAvailable: Boolean,
        cashbacks: List<Cashback>?
    ): Int {
        val cashback = (cashbacks ?: emptyList()).findActualCashback()
        // Example: cashback available and already seen with amount 0 gives 0, while the same case
        // with amount 5 gives 1.
        val hasAmount = cashback != null && cashback.amount > 0L
        return if (isCashbackAvailable && (isCashbackUnseen || hasAmount)) 1 else 0
    }

    override val type: SettingsSection get() = SettingsSection.CASHBACK

    override fun getSortOrder(): Int {
        return getBadgeCount(
            unseenCashbackUseCase.isUnseen(),
            cashbackAvailabilityUseCase.isCashbackAvailableNow(),
            cashbackUseCase.fetchCashbacks()
        )
    }

    override fun observeCount(): Flow<Int> = countFlow
}
