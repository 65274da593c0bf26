package app.payments

import app.network.ApiServices
import app.network.coroutines.await
import app.network.response.pure
import com.mimenex.trading.data.rest.api.response.PaymentCountry
import com.mimenex.trading.data.rest.api.response.PaymentGroup
import com.mimenex.trading.data.rest.api.response.PaymentProviderData
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes

/**
 * Each call goes through paymentsApiService and returns only the data part of the response.
 */
class PaymentMethods(private val apiServiceProvider: ApiServices) {


    suspend fun fetchCountries(): List<PaymentCountry> =
        apiServiceProvider.paymentsApiService.getCountries().pure().data


    /**
     * params and body are forwarded unchanged.
     */
    suspend fun fetchProviderData(params: Map<String, Any>, body: Map<String, Any>): PaymentProviderData =
        apiServiceProvider.paymentsApiService.getPaymentMethodLink(params, body).pure().data

    suspend fun fetchPaymentMethods(countryIso: String): List<PaymentGroup> =
        apiServiceProvider.paymentsApiService.getPaymentsByCountry(countryIso).pure().data

    /**
     * Throws IllegalArgumentException when the response has no data or no attributes, so callers
     * never receive null.
     */
    suspend fun fetchPaymentMethodAttributes(paymentSystem : String, countryIso: String): PaymentMethodAttributes =
        requireNotNull(
            apiServiceProvider.paymentsApiService.getPaymentMethodAttributes(paymentSystem, paymentSystem, countryIso).await()
                .data?.attributes
        )

}
