package app.ralsalor

import app.cashier.country.PaymentCountryStore
import app.cashier.repeat.RepeatableTransactionRepository
import app.coroutines.toStateFlow
import com.mimenex.trading.data.types.DepositTransaction
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Evaluates and monitors country-based eligibility for repeat deposit functionality.
 *
 * This component combines two key pieces of data:
 * 1. Current country ISO from the payment country repository
 * 2. Country ISO from the repeatable transaction
 *
 *
 * @property briroNiaCountryRepository Provides access to the current payment country
 * @property repeatableTransactionRepository Provides access to the last repeatable transaction
 */
class RalsaLorCountryChecker(
    private val briroNiaCountryRepository: PaymentCountryStore,
    private val repeatableTransactionRepository: RepeatableTransactionRepository,
) {

    /**
     * Flow that emits repeat deposit eligibility status, updated when either:
     * - Current payment country changes
     * - Repeatable transaction data changes
     *
     * The combined flow is converted to a [StateFlow].
     */
    val availabilityFlow: StateFlow<Boolean> = combine(
        briroNiaCountryRepository.countryIsoFlow,
        repeatableTransactionRepository.transactions,
        ::isRalsaLorAvailable
    ).toStateFlow()

    /**
     * Compares country ISO codes to determine eligibility.
     *
     * @param countryIso Current payment country ISO
     * @param repeatableTransaction Repeatable transaction to compare against
     * @return true if the transaction's country ISO equals the current country ISO
     *   (also true when both are null)
     *
     * @note Case sensitive comparison - ISO codes should be consistent
     */
    private fun isRalsaLorAvailable(
        countryIso: String?,
        repeatableTransaction: DepositTransaction?,
    ) = repeatableTransaction?.countryIso == countryIso

    /**
     * Immediate availability check using current repository values.
     *
     * @return Current eligibility status
     * @see availabilityFlow for reactive observation
     */
    val isAvailable get() = isRalsaLorAvailable(
        briroNiaCountryRepository.countryIso,
        repeatableTransactionRepository.repeatableTransaction
    )

    /**
     * Suspended function to reload the repeatable transaction data.
     */
    suspend fun refreshRepeatable() {
        // The comparison treats null as a value. With no transaction and no country both sides are
        // null, so the result is true. A transaction with no country matches an unknown country
        // too. With no transaction and a known country the result is false. availabilityFlow
        // re-emits after this call only if the repository's transactions flow emits.
        repeatableTransactionRepository.loadRepeatableTransaction()
    }
}
