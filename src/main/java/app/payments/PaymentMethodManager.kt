/*
 * Loads a payment method's attributes for a country and system method, publishes the result
 * through a replaying shared flow, and answers deposit amount, commission and payback queries from
 * the latest published value. observePaymentMethod has to run first, because the query methods
 * suspend on first() until something has been emitted.
 */
package app.payments

import app.network.ApiException2
import app.network.RequestException
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PaymentMethodManager(
    private val paymentMethodRepository: PaymentMethodRepository,
) {

    // the last method is replayed: resolveDepositAmount and the payback and commission read it after it was emitted
    private val paymentMethodState: MutableSharedFlow<PaymentMethodData> = MutableSharedFlow(replay = 1)
    private val paymentMethodFlowBacking: Flow<PaymentMethodData> = paymentMethodState
    val paymentMethodFlow: Flow<PaymentMethodData> get() = paymentMethodFlowBacking

    /**
     * Attributes are read only after fetchAndCache returns; ApiException2 and RequestException are
     * wrapped in CauseException, any other exception passes through unchanged.
     */
    private suspend fun loadPaymentMethod(countryIso: String, systemMethod: String): PaymentMethodAttributes {
        return try {
            paymentMethodRepository.fetchAndCache(countryIso, systemMethod)
            paymentMethodRepository.getAttributes(countryIso, systemMethod)
        } catch (e: ApiException2) {
            throw CauseException(e)
        } catch (e: RequestException) {
            throw CauseException(e)
        }
    }

    private fun emitPaymentMethod(paymentMethodData: PaymentMethodData) {
        // tryEmit does not suspend, and with replay 1 the flow keeps only the newest method.
        paymentMethodState.tryEmit(paymentMethodData)
    }

    suspend fun resolveDepositAmount(currentAmount: Long): Long {
        val paymentMethodData = paymentMethodState.first()

        // -1 means no amount chosen yet: take the default preset, else the minimum deposit
        val amount = if (currentAmount == -1L) {
            paymentMethodData.paymentMethod.presets.firstOrNull { it.default }?.amount
                ?: paymentMethodData.paymentMethod.minDeposit
        } else {
            currentAmount
        }

        // Example: min 100, max 5000; 10000 becomes 5000, and -1 with a default preset of 50
        // becomes 100. coerceIn throws IllegalArgumentException if minDeposit exceeds maxDeposit.
        return amount.coerceIn(paymentMethodData.paymentMethod.minDeposit..paymentMethodData.paymentMethod.maxDeposit)
    }

    /**
     * withContext waits for its async child to finish, so the returned Deferred is already
     * complete and any load failure surfaces here.
     */
    suspend fun observePaymentMethod(countryIso: String, systemMethod: String) = withContext(Dispatchers.IO) {
        async {
            val paymentMethodAttributes = loadPaymentMethod(countryIso, systemMethod)
            val result = PaymentMethodData(paymentMethodAttributes)
            emitPaymentMethod(result)
            result
        }
    }

    /**
     * Suspends until a method has been emitted, then reads the commission from the replayed value.
     */
    suspend fun getCommission(): Double {
        return paymentMethodState
            .map { it.paymentMethod.getCommission() }
            .first()
    }

    suspend fun getPayback(): Double {
        return paymentMethodState
            .map { it.paymentMethod.payback }
            .first()
    }

    internal companion object

}
