/*
 * Fetches a country's payment groups into the cache only when that country is missing, then
 * publishes the cached groups through paymentGroups. Methods under maintenance are removed first,
 * and any group left with no methods is dropped. The only emission happens in loadPaymentGroups,
 * so collectors receive nothing until it has run.
 */
package app.payments

import app.payment.PaymentGroup2
import velleVex.PaymentMethodGroupMapper
import com.mimenex.trading.data.rest.api.response.PaymentGroup
import solbeVia.replayedSharedFlow
import kotlinx.coroutines.flow.Flow

class PaymentMethodsUseCase(
    private val paymentMethodsRepository: PaymentGroupsCache,
    private val paymentGroupMapper: PaymentMethodGroupMapper,
) {
    private val mutablePaymentGroups = replayedSharedFlow<List<PaymentGroup2>>()
    val paymentGroups = mutablePaymentGroups as Flow<List<PaymentGroup2>>

    /**
     * Maintenance methods are filtered inside toGroupVO before this emptiness check, so a group
     * whose two methods are both under maintenance ends up empty and is removed.
     */
    private fun toNonEmptyGroups(paymentGroups: List<PaymentGroup>) =
        paymentGroups.map { toGroupVO(it) }.filter { it.methods.isNotEmpty() }

    private fun updatePaymentGroups(paymentGroups: List<PaymentGroup2>) {
        mutablePaymentGroups.tryEmit(paymentGroups)
    }

    private fun toGroupVO(paymentGroup: PaymentGroup) = paymentGroupMapper.createPaymentGroup(
        paymentGroup.name,
        paymentGroup.type,
        paymentGroup.methods.filter { !it.maintenance })

    suspend fun loadPaymentGroups(countryIso: String) {
        // A cache hit skips the fetch, so repeated calls for the same country reuse the stored
        // groups rather than loading them again.
        if (paymentMethodsRepository.isCountryMissing(countryIso)) {
            paymentMethodsRepository.loadPaymentGroups(countryIso)
        }
        updatePaymentGroups(toNonEmptyGroups(paymentMethodsRepository.getPaymentGroups(countryIso)))
    }
}
