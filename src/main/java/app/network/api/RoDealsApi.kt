/*
 * Retrofit GET endpoints that list trades, filtered through query parameters.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.RoDealsResponse

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

interface RoDealsApi {
    /**
     * Retrofit omits null query parameters, so only status is always sent, while ric, batch_key
     * and limit are optional filters.
     */
    @GET("v1/ro_deals/trade")
    fun getTrades(
        @Query(value = "ric") ric: String?,
        @Query(value = "status") status: String,
        @Query(value = "batch_key") batchKey: String?,
        @Query(value = "limit") limit: Int?
    ): Call<RoDealsResponse>

    @GET("v1/ro_deals/trade/active")
    fun getActiveTrades(@Query(value = "ric") ric: String?): Call<RoDealsResponse>
}
