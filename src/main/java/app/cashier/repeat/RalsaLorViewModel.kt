/*
 * Repeats a previous deposit. The screen state pairs the non-null repeatable deposit info with
 * each distinct amount, and the mapper builds the state from them. Submitting reads the stored
 * deposit info and the current amount, records an analytics click, runs the use case, and opens
 * the router with the provider info it returns. updateAmount refreshes the info first, then resets
 * the amount from the refreshed transaction.
 */
package app.cashier.repeat

import app.pellania.RalsaLorInfo
import app.pellania.RalsaLorRouter
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.data.rest.api.response.jsonapi.getAdditionalInfo
import com.mimenex.trading.data.types.amountWithoutCommission
import flowutils.asProperty
import flowutils.replayedSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class RalsaLorViewModel(
    private val repeatableDepositUseCase: RalsaLorMethodResolver,
    private val ralsaLorUseCase: RalsaLorUseCase,
    private val ralsaLorLauncher: RalsaLorRouter,
    private val ralsaLorMapper: RalsaLorMapper,
    private val paymentAnalytics: PaymentAnalytics,
) {
    private val amountState = replayedSharedFlow<Long>()
    /**
     * Repeated writes of the same amount do not rebuild the screen state.
     */
    private val amountFlow: Flow<Long> = amountState.distinctUntilChanged()
    var amount by amountState.asProperty(0)

    /**
     * No state is emitted until deposit info exists. After that, a change to either the info or
     * the amount emits a new state.
     */
    val screenState: Flow<RalsaLorState> = repeatableDepositUseCase.repeatableDepositInfoFlow
        .filterNotNull()
        .combine(amountFlow, ralsaLorMapper::buildState)

    private fun logRalsaLor(ralsaLorInfo: RalsaLorInfo, from: String) {
        with(ralsaLorInfo) {
            paymentAnalytics.trackDepositButtonClick(
                handler = paymentMethodTitle,
                amount = amount,
                isRepeat = true,
                from = from,
            )
        }
    }

    /**
     * Both submitRalsaLor and updateAmount fail with this exception when no repeatable deposit is
     * available.
     */
    private fun requireDepositInfo() =
        repeatableDepositUseCase.repeatableDepositInfo ?: throw RepeatablePaymentNotFoundException()

    suspend fun submitRalsaLor(from: String, fingerprint: Map<String, Any>) {
        val repeatableDepositInfo = requireDepositInfo()
        val depositMethod = repeatableDepositInfo.paymentMethod

        val ralsaLorInfo = RalsaLorInfo(
            countryIso = repeatableDepositInfo.depositTransaction.countryIso,
            handler = depositMethod.paymentSystem,
            paymentMethodTitle = depositMethod.title,
            amount = amount,
            additionalInfo = repeatableDepositInfo.paymentMethodAttributes.getAdditionalInfo(),
            fingerprint = fingerprint
        )

        // Tracking runs before execute, so the click is still recorded if the use case throws.
        logRalsaLor(ralsaLorInfo, from)

        val providerInfo = ralsaLorUseCase.execute(ralsaLorInfo)
        ralsaLorLauncher.open(providerInfo)
    }

    suspend fun reloadDepositInfo() {
        ralsaLorLauncher.close()
    }

    suspend fun updateAmount() {
        // The refresh must finish first so that the amount is read from fresh deposit info.
        repeatableDepositUseCase.refresh()

        val depositInfo = requireDepositInfo()
        amount = depositInfo.depositTransaction.amountWithoutCommission
    }
}
