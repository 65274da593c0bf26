/*
 * Declares the payment Retrofit calls, which create a payment and then read payment systems,
 * supported countries and the details of one system. The country ISO code scopes both list and
 * detail lookups.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.PaymentCountryResponse
import com.mimenex.trading.data.rest.api.response.PaymentMethodLinkResponse
import com.mimenex.trading.data.rest.api.response.PaymentsResponse
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PaymentsApi {
    /**
     * Query parameters and JSON body are both free-form maps, so the caller must supply every key
     * the server expects.
     */
    @POST("payments")
    @Headers("Accept: application/json, text/plain, */*")
    @JvmSuppressWildcards
    fun createPayment(@QueryMap params: Map<String, Any>,
                      @Body paymentInfo: Map<String, Any>): Call<PaymentMethodLinkResponse>

    @GET("v3/payments")
    fun getPayments(@Query("country_iso") countryIso: String): Call<PaymentsResponse>

    @GET("v2/payments/countries")
    fun getPaymentCountries(): Call<PaymentCountryResponse>

    /**
     * The payment system is sent twice, once in the path and once as a query parameter, and the
     * caller must pass both values.
     */
    @GET("v3/payments/{payment_system}")
    fun getPayment(@Path("payment_system") pathPaymentSystem: String,
                   @Query("payment_system") queryPaymentSystem: String,
                   @Query("country_iso") countryIso: String): Call<PaymentResponse>
}
