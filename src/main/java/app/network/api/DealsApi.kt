/*
 * Declares Retrofit queries against the trade-deals endpoints. The nullable query arguments are
 * optional, because Retrofit leaves out a query parameter whose value is null.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.BoDealsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DealsApi {
    /**
     * Paginates with batch_key and limit; passing null for ric, batchKey or limit drops that
     * filter from the URL.
     */
    @GET("v3/deals/trade")
    fun getTradeDeals(@Query("ric") ric: String?,
                      @Query("status") status: String,
                      @Query("type") balanceType: String,
                      @Query("batch_key") batchKey: String?,
                      @Query("limit") limit: Int?): Call<BoDealsResponse>

    /**
     * Same endpoint as getTradeDeals, but it filters by tournament instead of taking a page limit.
     */
    @GET("v3/deals/trade")
    fun getTournamentDeals(@Query("ric") ric: String?,
                           @Query("status") status: String,
                           @Query("type") balanceType: String,
                           @Query("tournament_id") tournamentId: Long?,
                           @Query("batch_key") batchKey: String?): Call<BoDealsResponse>

    @GET("v3/deals/trade/active")
    fun getActiveDeals(@Query("type") type: String): Call<BoDealsResponse>

    /**
     * Builds exactly the same request as getActiveDeals.
     */
    @GET("v3/deals/trade/active")
    fun getActiveDealsOfType(@Query("type") type: String): Call<BoDealsResponse>
}
