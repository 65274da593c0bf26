/*
 * Retrofit calls for lotteries keyed by an id. Info is looked up by currency, and registering is a
 * POST with no request body; each Call sends nothing until it is executed or enqueued.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.types.lottery.LotteryInfoResponse
import com.mimenex.trading.data.types.lottery.RaltaRoResponse

import retrofit2.Call

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Path

interface LotteryApi {
    @GET("v1/lottery/{id}/tickets")
    fun getTickets(@Path("id") id: String): Call<RaltaRoResponse?>

    @GET("v1/lottery")
    fun getLotteryInfo(@Query("currency_iso") currencyIso: String): Call<LotteryInfoResponse?>

    @POST("v1/lottery/{id}/register")
    fun registerForLottery(@Path("id") id: String): Call<EmptyResponse?>
}
