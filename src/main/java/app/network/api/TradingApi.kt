/*
 * Retrofit interface grouping the trading backend's REST calls by resource. Relative paths resolve
 * under the base URL, while paths starting with a slash resolve from the host root and skip any
 * base path prefix. Every method returns a Call, so nothing is sent until the caller executes or
 * enqueues it. Several resources use one path with different HTTP methods for reading, creating,
 * changing or deleting.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.AssetsResponse
import com.mimenex.trading.data.rest.api.response.BenefitsResponse
import com.mimenex.trading.data.rest.api.response.BonusResponse
import com.mimenex.trading.data.rest.api.response.CandlesResponse
import com.mimenex.trading.data.rest.api.response.CashierCouponResponse
import com.mimenex.trading.data.rest.api.response.CashierDepositRiscFreeTradesResponse
import com.mimenex.trading.data.rest.api.response.CfdDealsResponse
import com.mimenex.trading.data.rest.api.response.ChatbotTokenResponse
import com.mimenex.trading.data.rest.api.response.ConfigResponse
import com.mimenex.trading.data.rest.api.response.CouponsResponse
import com.mimenex.trading.data.rest.api.response.MonolithProfileResponse
import com.mimenex.trading.data.rest.api.response.SignalsResponse
import com.mimenex.trading.data.rest.api.response.TournamentParticipantsResponse
import com.mimenex.trading.data.rest.api.response.TournamentPresentsResponse
import com.mimenex.trading.data.rest.api.response.TournamentRebuyResponse
import com.mimenex.trading.data.rest.api.response.TournamentResponse
import com.mimenex.trading.data.rest.api.response.TournamentsResponse
import com.mimenex.trading.data.rest.api.response.TransactionResponse
import com.mimenex.trading.data.rest.api.response.TransactionsResponse
import com.mimenex.trading.data.rest.api.response.jsonapi.ContactsResponse
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.ProfileCountry
import com.mimenex.trading.data.types.cashback.CashbackPercentagesResponse
import com.mimenex.trading.data.types.cashback.CashbacksResponse

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.PATCH

interface TradingApi {
    @GET("v2/profile")
    fun getProfile(): Call<MonolithProfileResponse?>

    /**
     * Every filter defaults to null, and Retrofit omits null query parameters. So
     * getTransactions() requests the bare path, while getTransactions(page = 2, per = 20) sends
     * ?page=2&per=20.
     */
    @GET("transactions")
    fun getTransactions(
        @Query("page") page: Int? = null,
        @Query("per") per: Int? = null,
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,
        @Query("type") type: String? = null,
        @Query("status") status: String? = null,
        @Query("repeatable") isRepeatable: Boolean? = null
    ): Call<TransactionsResponse?>

    @GET("transactions/{id}")
    fun getTransaction(@Path("id") id: String): Call<TransactionResponse?>

    /**
     * ric, limit and batchKey may be null and are then left out of the query. status and
     * accountType are always sent, with accountType under the name type.
     */
    @GET("v2/deals/cfd")
    fun getCfdDeals(
        @Query("ric") ric: String?,
        @Query("limit") limit: Int?,
        @Query("status") status: String,
        @Query("type") accountType: String,
        @Query("batch_key") batchKey: String?
    ): Call<CfdDealsResponse?>

    @GET("v1/cashbacks")
    fun getCashbacks(): Call<CashbacksResponse?>

    @GET("v1/cashbacks/percentages")
    fun getCashbackPercentages(): Call<CashbackPercentagesResponse?>

    /**
     * Receiving is a PUT on the cashback's own path with no request body.
     */
    @PUT("v1/cashbacks/{guid}/receive")
    fun receiveCashback(@Path("guid") guid: String): Call<EmptyResponse?>

    @GET("coupons")
    fun getCoupons(@Query("consumer") consumer: String): Call<CouponsResponse?>

    @GET("coupons/check")
    fun checkCoupon(@Query("code") code: String): Call<CashierCouponResponse?>

    /**
     * Redeeming and deleting use the same coupon path and differ only in HTTP method.
     */
    @PUT("coupons/{id}")
    fun redeemCoupon(@Path("id") id: String): Call<EmptyResponse?>

    @DELETE("coupons/{id}")
    fun deleteCoupon(@Path("id") id: String): Call<EmptyResponse?>

    /**
     * The leading slash starts this path at the host root. frame is a Long written out as text, so
     * a frame of 60 ends the path in /60.
     */
    @GET("/candles/v1/{ric}/{datetime}/{frame}")
    fun getCandles(
        @Path("ric") ric: String,
        @Path("datetime") dateTime: String,
        @Path("frame") frame: Long
    ): Call<CandlesResponse?>

    /**
     * editProfile and editProfileCountry PATCH the same path; only the type of the serialized body
     * differs.
     */
    @PATCH("v2/profile/edit")
    fun editProfile(@Body monolithProfile: MonolithProfile): Call<MonolithProfileResponse?>

    @PATCH("v2/profile/edit")
    fun editProfileCountry(@Body profileCountry: ProfileCountry): Call<MonolithProfileResponse?>

    /**
     * The bracketed filter key is a fixed query name, and only the asset ric value changes between
     * calls.
     */
    @GET("/trading-signals/v1/trading_signals")
    fun getDorveMex(@Query("data[filter][asset_ric]") assetRic: String): Call<SignalsResponse?>

    @GET("/chatbot/v2/generate_token")
    fun generateChatbotToken(): Call<ChatbotTokenResponse?>

    @GET("/bonuses/v1/bonuses/active_bonus")
    fun getActiveBonus(): Call<BonusResponse?>

    @GET("v3/config")
    fun getConfig(): Call<ConfigResponse?>

    @GET("v1/benefits")
    fun getBenefits(): Call<BenefitsResponse?>

    @GET("/bo-assets/v6/assets")
    fun getAssets(): Call<AssetsResponse?>

    /**
     * Both values are required, so a coupon code with amount 500 sends
     * ?coupon_code=...&amount=500.
     */
    @GET("coupons/calculate_deposit_free_deals")
    fun calculateDepositFreeDeals(
        @Query("coupon_code") code: String,
        @Query("amount") amount: Long
    ): Call<CashierDepositRiscFreeTradesResponse?>

    @GET("v2/tournaments")
    fun getTournaments(): Call<TournamentsResponse?>

    @GET("v2/tournaments/{tournamentId}")
    fun getTournament(@Path("tournamentId") tournamentId: Long): Call<TournamentResponse?>

    /**
     * GET on this path reads the participants, and joinTournament POSTs to the same path.
     */
    @GET("v2/tournaments/{tournamentId}/tournament_users")
    fun getTournamentParticipants(@Path("tournamentId") tournamentId: Long): Call<TournamentParticipantsResponse?>

    @POST("v2/tournaments/{tournamentId}/tournament_users")
    fun joinTournament(@Path("tournamentId") tournamentId: Long): Call<EmptyResponse?>

    /** Leaving a tournament deletes the user's entry on the joining path. */
    @DELETE("v2/tournaments/{tournamentId}/tournament_users")
    fun leaveTournament(@Path("tournamentId") tournamentId: Long): Call<EmptyResponse?>

    /**
     * The id is joined onto a fixed prefix inside one path segment, so tournamentId 42 gives
     * trading_accounts/tournament_42/rebuy.
     */
    @POST("trading_accounts/tournament_{tournamentId}/rebuy")
    fun rebuyTournament(@Path("tournamentId") tournamentId: Long): Call<TournamentRebuyResponse?>

    @GET("tournament_prizes")
    fun getTournamentPrizes(): Call<TournamentPresentsResponse?>

    /**
     * Claiming and deleting share the prize path and differ only in method. presentId is a String,
     * while tournament ids are Long.
     */
    @PUT("tournament_prizes/{presentId}")
    fun claimTournamentPrize(@Path("presentId") presentId: String): Call<EmptyResponse?>

    @DELETE("tournament_prizes/{presentId}")
    fun deleteTournamentPrize(@Path("presentId") presentId: String): Call<EmptyResponse?>

    @GET("v2/contacts")
    fun getContacts(@Query("locale") locale: String): Call<ContactsResponse?>

    /**
     * Uses the same endpoint as getProfile, but sends the given token in this request's
     * Authorization-Token header.
     */
    @GET("v2/profile")
    fun getProfileByToken(@Header("Authorization-Token") token: String): Call<MonolithProfileResponse?>
}
