package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.types.lottery.LotteryInfoResponse
import com.mimenex.trading.data.types.lottery.RaltaRoResponse

import retrofit2.Call

import retrofit2.http.POST as mvuW28LjbhuV6fYZwY0QJt81k
import retrofit2.http.Query as wq0gwJwU3c5
import retrofit2.http.GET as VZA7N37yHAlosolj2ie
import retrofit2.http.Path as CsvO0ygqCAik96AH0As

/**
 * Bodies are nullable. registerForLottery returns EmptyResponse, so a successful call carries no
 * data.
 */
interface LotteryApi {
    @VZA7N37yHAlosolj2ie("v1/lottery/{id}/tickets")
    fun getTickets(@CsvO0ygqCAik96AH0As("id") id: String): Call<RaltaRoResponse?>

    /**
     * Lottery info is looked up by currency code, not by lottery id.
     */
    @VZA7N37yHAlosolj2ie("v1/lottery")
    fun getLotteryInfo(@wq0gwJwU3c5("currency_iso") currencyIso: String): Call<LotteryInfoResponse?>

    @mvuW28LjbhuV6fYZwY0QJt81k("v1/lottery/{id}/register")
    fun registerForLottery(@CsvO0ygqCAik96AH0As("id") id: String): Call<EmptyResponse?>
}
