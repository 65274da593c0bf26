/*
 * Declares a Retrofit call that fetches the user's risk-free trades.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.RiskFreeTradesResponse
import retrofit2.Call
import retrofit2.http.GET

interface RiskFreeTradesApi {
    @GET("v1/risk_free_trades")
    fun getRiskFreeTrades(): Call<RiskFreeTradesResponse>
}
