/*
 * Exposes the payments API calls as suspend functions that return only the response payload:
 * countries, payment groups per country, payment creation, and one method's attributes. Three of
 * them unwrap the response with pure(). The attributes call uses await() and requires the
 * attributes to be present.
 */
package app.payments

import app.network.ApiServices
import app.network.coroutines.await
import app.network.response.pure
import com.mimenex.trading.data.rest.api.response.PaymentCountry
import com.mimenex.trading.data.rest.api.response.PaymentGroup
import com.mimenex.trading.data.rest.api.response.PaymentProviderData
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes

class PaymentMethods(private val apiServiceProvider: ApiServices) {


    suspend fun fetchCountries(): List<PaymentCountry> =
        apiServiceProvider.paymentsApiService.getPaymentCountries().pure().data


    /**
     * Both maps are passed unchanged to createPayment.
     */
    suspend fun fetchProviderData(params: Map<String, Any>, body: Map<String, Any>): PaymentProviderData =
        apiServiceProvider.paymentsApiService.createPayment(params, body).pure().data

    /**
     * PaymentGroupsCache stores this result per country.
     */
    suspend fun fetchPaymentMethods(countryIso: String): List<PaymentGroup> =
        apiServiceProvider.paymentsApiService.getPayments(countryIso).pure().data

    /**
     * requireNotNull throws IllegalArgumentException when either data or its attributes is null.
     * paymentSystem fills both of getPayment's first two arguments.
     */
    suspend fun fetchPaymentMethodAttributes(paymentSystem : String, countryIso: String): PaymentMethodAttributes =
        requireNotNull(
            apiServiceProvider.paymentsApiService.getPayment(paymentSystem, paymentSystem, countryIso).await()
                .data?.attributes
        )

}
