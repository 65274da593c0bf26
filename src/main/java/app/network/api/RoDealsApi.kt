package app.network.api

import com.mimenex.trading.data.rest.api.response.RoDealsResponse

import retrofit2.Call

import retrofit2.http.GET as GetMethod
import retrofit2.http.Query as QueryParam

interface RoDealsApi {
    /**
     * Only status is required; ric, batchKey and limit may be null.
     */
    @GetMethod("v1/ro_deals/trade")
    fun getTrades(
        @QueryParam(value = "ric") ric: String?,
        @QueryParam(value = "status") status: String,
        @QueryParam(value = "batch_key") batchKey: String?,
        @QueryParam(value = "limit") limit: Int?
    ): Call<RoDealsResponse>

    /**
     * This shares the response type of getTrades but takes only the optional ric filter.
     */
    @GetMethod("v1/ro_deals/trade/active")
    fun getActiveTrades(@QueryParam(value = "ric") ric: String?): Call<RoDealsResponse>
}
