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

import retrofit2.http.Body as LK4IOHuBqqYKTl1JGu2O2aS
import retrofit2.http.Header as EXYIxBJ7Qk2YhMoqh
import retrofit2.http.POST as mvuW28LjbhuV6fYZwY0QJt81k
import retrofit2.http.Query as wq0gwJwU3c5
import retrofit2.http.GET as VZA7N37yHAlosolj2ie
import retrofit2.http.Path as CsvO0ygqCAik96AH0As
import retrofit2.http.DELETE as MuIFGFiSzXwLtjPbxSOrZIswFm
import retrofit2.http.PUT as V8JQusolPu2Z6e4
import retrofit2.http.PATCH as e7CP9SfsywELmhp

interface TradingApi {
    @VZA7N37yHAlosolj2ie("v2/profile")
    fun getProfile(): Call<MonolithProfileResponse?>

    /**
     * Every filter defaults to null and a null query value is left out of the URL, so
     * getTransactions() sends no filters.
     */
    @VZA7N37yHAlosolj2ie("transactions")
    fun getTransactions(
        @wq0gwJwU3c5("page") page: Int? = null,
        @wq0gwJwU3c5("per") per: Int? = null,
        @wq0gwJwU3c5("date_from") dateFrom: String? = null,
        @wq0gwJwU3c5("date_to") dateTo: String? = null,
        @wq0gwJwU3c5("type") type: String? = null,
        @wq0gwJwU3c5("status") status: String? = null,
        @wq0gwJwU3c5("repeatable") isRepeatable: Boolean? = null
    ): Call<TransactionsResponse?>

    @VZA7N37yHAlosolj2ie("transactions/{id}")
    fun getTransaction(@CsvO0ygqCAik96AH0As("id") id: String): Call<TransactionResponse?>

    /**
     * status and accountType are required. accountType goes out under the query name "type". ric,
     * limit and batchKey may be null and are then omitted.
     */
    @VZA7N37yHAlosolj2ie("v2/deals/cfd")
    fun getCfdDeals(
        @wq0gwJwU3c5("ric") ric: String?,
        @wq0gwJwU3c5("limit") limit: Int?,
        @wq0gwJwU3c5("status") status: String,
        @wq0gwJwU3c5("type") accountType: String,
        @wq0gwJwU3c5("batch_key") batchKey: String?
    ): Call<CfdDealsResponse?>

    @VZA7N37yHAlosolj2ie("v1/cashbacks")
    fun getCashbacks(): Call<CashbacksResponse?>

    @VZA7N37yHAlosolj2ie("v1/cashbacks/percentages")
    fun getCashbackPercentages(): Call<CashbackPercentagesResponse?>

    @V8JQusolPu2Z6e4("v1/cashbacks/{guid}/receive")
    fun receiveCashback(@CsvO0ygqCAik96AH0As("guid") guid: String): Call<EmptyResponse?>

    @VZA7N37yHAlosolj2ie("coupons")
    fun getCoupons(@wq0gwJwU3c5("consumer") consumer: String): Call<CouponsResponse?>

    @VZA7N37yHAlosolj2ie("coupons/check")
    fun checkCoupon(@wq0gwJwU3c5("code") code: String): Call<CashierCouponResponse?>

    /**
     * redeemCoupon and deleteCoupon share this path and differ only in the method annotation.
     */
    @V8JQusolPu2Z6e4("coupons/{id}")
    fun redeemCoupon(@CsvO0ygqCAik96AH0As("id") id: String): Call<EmptyResponse?>

    @MuIFGFiSzXwLtjPbxSOrZIswFm("coupons/{id}")
    fun deleteCoupon(@CsvO0ygqCAik96AH0As("id") id: String): Call<EmptyResponse?>

    /**
     * Paths starting with "/" resolve against the host root and drop any path the base URL has.
     * Paths without the slash are appended to the base URL.
     */
    @VZA7N37yHAlosolj2ie("/candles/v1/{ric}/{datetime}/{frame}")
    fun getCandles(
        @CsvO0ygqCAik96AH0As("ric") ric: String,
        @CsvO0ygqCAik96AH0As("datetime") dateTime: String,
        @CsvO0ygqCAik96AH0As("frame") frame: Long
    ): Call<CandlesResponse?>

    /**
     * editProfile and editProfileCountry share one endpoint and differ only in the object
     * serialized as the body.
     */
    @e7CP9SfsywELmhp("v2/profile/edit")
    fun editProfile(@LK4IOHuBqqYKTl1JGu2O2aS monolithProfile: MonolithProfile): Call<MonolithProfileResponse?>

    @e7CP9SfsywELmhp("v2/profile/edit")
    fun editProfileCountry(@LK4IOHuBqqYKTl1JGu2O2aS profileCountry: ProfileCountry): Call<MonolithProfileResponse?>

    /**
     * The query key holds literal square brackets, which are percent-encoded in the final URL.
     */
    @VZA7N37yHAlosolj2ie("/trading-signals/v1/trading_signals")
    fun getDorveMex(@wq0gwJwU3c5("data[filter][asset_ric]") assetRic: String): Call<SignalsResponse?>

    @VZA7N37yHAlosolj2ie("/chatbot/v2/generate_token")
    fun generateChatbotToken(): Call<ChatbotTokenResponse?>

    @VZA7N37yHAlosolj2ie("/bonuses/v1/bonuses/active_bonus")
    fun getActiveBonus(): Call<BonusResponse?>

    @VZA7N37yHAlosolj2ie("v3/config")
    fun getConfig(): Call<ConfigResponse?>

    @VZA7N37yHAlosolj2ie("v1/benefits")
    fun getBenefits(): Call<BenefitsResponse?>

    @VZA7N37yHAlosolj2ie("/bo-assets/v6/assets")
    fun getAssets(): Call<AssetsResponse?>

    /**
     * The coupon code and a whole-number amount are both sent as query values.
     */
    @VZA7N37yHAlosolj2ie("coupons/calculate_deposit_free_deals")
    fun calculateDepositFreeDeals(
        @wq0gwJwU3c5("coupon_code") code: String,
        @wq0gwJwU3c5("amount") amount: Long
    ): Call<CashierDepositRiscFreeTradesResponse?>

    @VZA7N37yHAlosolj2ie("v2/tournaments")
    fun getTournaments(): Call<TournamentsResponse?>

    @VZA7N37yHAlosolj2ie("v2/tournaments/{tournamentId}")
    fun getTournament(@CsvO0ygqCAik96AH0As("tournamentId") tournamentId: Long): Call<TournamentResponse?>

    @VZA7N37yHAlosolj2ie("v2/tournaments/{tournamentId}/tournament_users")
    fun getTournamentParticipants(@CsvO0ygqCAik96AH0As("tournamentId") tournamentId: Long): Call<TournamentParticipantsResponse?>

    /**
     * Joining uses the same path as listing participants, but with a different method annotation.
     */
    @mvuW28LjbhuV6fYZwY0QJt81k("v2/tournaments/{tournamentId}/tournament_users")
    fun joinTournament(@CsvO0ygqCAik96AH0As("tournamentId") tournamentId: Long): Call<EmptyResponse?>

    /** Leaving a tournament deletes the user's entry on the joining path. */
    @MuIFGFiSzXwLtjPbxSOrZIswFm("v2/tournaments/{tournamentId}/tournament_users")
    fun leaveTournament(@CsvO0ygqCAik96AH0As("tournamentId") tournamentId: Long): Call<EmptyResponse?>

    /**
     * The id is embedded inside a segment rather than filling one, e.g. tournamentId 42 gives
     * trading_accounts/tournament_42/rebuy.
     */
    @mvuW28LjbhuV6fYZwY0QJt81k("trading_accounts/tournament_{tournamentId}/rebuy")
    fun rebuyTournament(@CsvO0ygqCAik96AH0As("tournamentId") tournamentId: Long): Call<TournamentRebuyResponse?>

    @VZA7N37yHAlosolj2ie("tournament_prizes")
    fun getTournamentPrizes(): Call<TournamentPresentsResponse?>

    /**
     * claimTournamentPrize and deleteTournamentPrize share this path and differ only in the method
     * annotation.
     */
    @V8JQusolPu2Z6e4("tournament_prizes/{presentId}")
    fun claimTournamentPrize(@CsvO0ygqCAik96AH0As("presentId") presentId: String): Call<EmptyResponse?>

    @MuIFGFiSzXwLtjPbxSOrZIswFm("tournament_prizes/{presentId}")
    fun deleteTournamentPrize(@CsvO0ygqCAik96AH0As("presentId") presentId: String): Call<EmptyResponse?>

    @VZA7N37yHAlosolj2ie("v2/contacts")
    fun getContacts(@wq0gwJwU3c5("locale") locale: String): Call<ContactsResponse?>

    /**
     * Same endpoint as getProfile, but the token is supplied per call in the Authorization-Token
     * header.
     */
    @VZA7N37yHAlosolj2ie("v2/profile")
    fun getProfileByToken(@EXYIxBJ7Qk2YhMoqh("Authorization-Token") token: String): Call<MonolithProfileResponse?>
}
