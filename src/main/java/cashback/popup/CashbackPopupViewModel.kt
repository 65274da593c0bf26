/*
 * Produces the cashback popup content as a flow, where null means nothing to show. The first
 * available cashback is combined with the availability and status flags, and canShowPopup and
 * markPopupShown read and clear the repository's enabled flag.
 */
package cashback.popup

import app.cashback.CashbackAvailability
import app.cashback.CashbackProvider
import app.cashback.CashbackRepository
import com.mimenex.trading.data.types.cashback.Cashback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CashbackPopupViewModel(
    cashbackAvailabilityUseCase: CashbackAvailability,
    cashbackUseCase: CashbackProvider,
    private val cashbackRepository: CashbackRepository,
    private val cashbackPopupMapper: CashbackPopupMapper
) {

    /**
     * Null lists are skipped, and an empty list or one with no available entry maps to null.
     */
    private val cashbackFlow: Flow<Cashback?> =
        cashbackUseCase.cashbacksFlow
            .filterNotNull()
            .map { list ->
                list.find { isAvailable(it) }
            }

    /**
     * Emits only once all three sources have emitted, and equal consecutive popup objects are
     * dropped.
     */
    val popupState: Flow<CashbackPopupVO?> = combine(
        cashbackAvailabilityUseCase.isCashbackAvailable,
        cashbackAvailabilityUseCase.isGoldStatus,
        cashbackFlow,
        ::map
    ).distinctUntilChanged()

    private fun map(
        isCashbackAvailable: Boolean,
        hasRequiredUserStatus: Boolean,
        cashback: Cashback?
    ): CashbackPopupVO? {
        return if (!isCashbackAvailable || cashback?.percent == null || !hasRequiredUserStatus) {
            null
        } else {
            cashbackPopupMapper.map(cashback.percent)
        }
    }

    private fun isAvailable(cashback: Cashback): Boolean {
        // Zero or negative amounts count as unavailable.
        return cashback.status == "available" && cashback.amount > 0
    }

    fun markPopupShown() {
        cashbackRepository.disable()
    }

    fun canShowPopup(): Boolean {
        return cashbackRepository.enabled
    }
}
