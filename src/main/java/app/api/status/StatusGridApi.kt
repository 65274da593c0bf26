/*
 * Declares a Retrofit call that fetches the status grid, with the given currency ISO code placed
 * in the path.
 */
package app.api.status

import com.mimenex.trading.data.rest.api.response.StatusSystemResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface StatusGridApi {
    @GET("v1/status-grid/{currencyIso}")
    fun getStatusGrid(@Path("currencyIso") currencyIso: String): Call<StatusSystemResponse>
}
