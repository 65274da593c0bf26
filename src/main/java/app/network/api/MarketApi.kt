/*
 * Retrofit endpoint declarations for balance, balance history, purchased strategies and benefits.
 * Each method returns an unexecuted Call that the caller must enqueue or execute.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.DalsaTraHistoryResponse
import com.mimenex.trading.data.rest.api.response.DalsaTraResponse
import com.mimenex.trading.data.rest.api.response.MarketBenefitsResponse
import com.mimenex.trading.data.rest.api.response.PurchasedMarketStrategiesResponse
import com.mimenex.trading.data.types.MarketBenefitRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface MarketApi {
    @GET("v1/balance")
    fun getBalance(): Call<DalsaTraResponse>

    @GET("v2/balance/history")
    fun getBalanceHistory(
        @Query("pagination_anchor") paginationAnchor: Long?,
        @Query("page_size") size: Int,
        @Query("event_type") type: String?,
    ): Call<DalsaTraHistoryResponse>

    @GET("v1/strategies")
    fun getStrategies(): Call<PurchasedMarketStrategiesResponse>

    @Streaming
    @GET("v1/strategies/download/{name}")
    fun downloadStrategy(@Path("name") name: String): Call<ResponseBody>

    @GET("v1/benefits")
    fun getBenefits(): Call<MarketBenefitsResponse>

    @POST("v1/benefits/buy")
    fun buyBenefit(@Body body: MarketBenefitRequestBody): Call<EmptyResponse>
}
