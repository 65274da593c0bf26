/*
 * Drives the payment form: submitting an offer publishes a creation state, fetches provider data,
 * builds a provider request, pushes the provider screen and then returns the form to not
 * validated. The form state sits in a private flow that is combined with the additional info
 * validator's state into the public state. Recognised fetch failures are mapped to an error form
 * state, published and thrown as PaymentStateException carrying that state. That error state stays
 * until reset or another submit replaces it, and unrecognised failures leave the creation state in
 * place.
 */
package app.cashier.inject

import additionalfields.AdditionalInfoException
import additionalfields.AdditionalInfoValidatorUseCase
import app.cashier.deposit.DepositAnalyticsParams
import app.cashier2.PaymentProviderInfo
import app.deposit.DepositFormValidationState
import app.fullscreen.NavigationController
import app.network.ApiException2
import app.network.RequestException
import app.payments.PaymentMethodRepository
import app.payments.PaymentsLoader
import com.mimenex.trading.data.rest.api.response.PaymentProviderData
import deposit.offer.DepositOffer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * paymentRequestMapper supplies both the repeat parameters and the analytics parameters that are
 * sent with the fetch.
 */
class PaymentFormViewModel(

    private val paymentRequestMapper: DepositAnalyticsParams,

    private val paymentsLoader: PaymentsLoader,

    private val paymentMethodRepository: PaymentMethodRepository,

    private val additionalInfoValidatorUseCase: AdditionalInfoValidatorUseCase,

    private val fullscreenController: NavigationController
) {
    /**
     * Starts not validated, and only submitOffer, reset and the failure mapping change it.
     */
    private val mutableState = MutableStateFlow<PaymentFormState>(NotValidatedPaymentFormState)

    /**
     * Emits a new DepositFormValidationState whenever the form state or the validator state
     * changes, but only once both flows have produced a value.
     */
    val state = combine(
        mutableState,
        additionalInfoValidatorUseCase.state,
        ::DepositFormValidationState
    )

    /**
     * Suspends until the provider data arrives; if building the request or pushing the screen
     * throws, the form stays in the creation state.
     */
    suspend fun submitOffer(offer: DepositOffer, fingerprint: Map<String, Any?>) {
        setState(PaymentCreationFormState)
        val providerInfo = requestProviderData(offer, fingerprint)
        val paymentRequest = buildPaymentRequest(offer, providerInfo)
        fullscreenController.pushScreen(cashier2.PaymentProviderScreen(paymentRequest))
        // Reached only when every earlier step succeeded, so a successful submit ends in the same
        // state as reset.
        setState(NotValidatedPaymentFormState)
    }

    fun reset() {
        setState(NotValidatedPaymentFormState)
    }

    private fun setState(state: PaymentFormState) {
        mutableState.value = state
    }

    private suspend fun requestProviderData(
        offer: DepositOffer,
        fingerprint: Map<String, Any?>
    ): PaymentProviderData {
        return try {
            // All three calls sit inside the try, so a failure in validation or in parameter
            // building is mapped the same way as a failed fetch.
            val repeatParams = paymentRequestMapper.ralsaLorParams(false)
            val validatedValues = additionalInfoValidatorUseCase.getValidatedValues()
            val analyticsParams = paymentRequestMapper.buildAnalyticsParams(offer, validatedValues, fingerprint)
            paymentsLoader.fetchProviderData(repeatParams, analyticsParams)
        } catch (e: Throwable) {
            // Catching Throwable means every failure, including errors and cancellation, passes
            // through toErrorState first.
            throw toErrorState(e)
        }
    }

    // Publishes the error state for known failures; anything else is rethrown unchanged.
    private fun toErrorState(cause: Throwable): PaymentStateException {
        // The else branch throws before setState, so an unrecognised failure publishes nothing.
        // ApiException2 errors without a field are dropped, a repeated field keeps its last
        // message, and an empty list still gives the additional info error state.
        val errorState = when (cause) {
            is AdditionalInfoException -> PaymentAdditionalInfoErrorFormState
            is ApiException2 -> mapValidationErrors(cause)
            is RequestException -> PaymentNetworkErrorFormState
            else -> throw cause
        }
        // Publishing before returning lets state collectors see the error even if the caller
        // ignores the thrown exception.
        setState(errorState)
        return PaymentStateException(cause, errorState)
    }

    // Field errors go to the additional info form; a response without an error list counts as a network error.
    private fun mapValidationErrors(cause: ApiException2) =
        cause.errors?.mapNotNull {
            (it.errorField ?: return@mapNotNull null) to it.errorMessage
        }?.toMap()?.also { additionalInfoValidatorUseCase.reportErrors(it) }
            ?.let { PaymentAdditionalInfoErrorFormState } ?: PaymentNetworkErrorFormState

    /**
     * Takes the title from a repository lookup by country and handler; header and request
     * parameter values are converted with toString, so any null value becomes the text null.
     */
    private fun buildPaymentRequest(
        offer: DepositOffer,
        paymentProviderData: PaymentProviderData
    ) = PaymentProviderInfo(
        countryIso = offer.countryIso,
        handler = offer.handler,
        amount = offer.amount,
        guid = paymentProviderData.guid,
        title = paymentMethodRepository.getAttributes(
            countryIso = offer.countryIso,
            systemMethod = offer.handler
        ).title,
        url = paymentProviderData.url,
        method = paymentProviderData.method,
        headers = paymentProviderData.headers.mapValues { it.value.toString() },
        body = paymentProviderData.requestParams.mapValues { it.value.toString() }
    )
}
