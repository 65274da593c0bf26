/*
 * Declares a Retrofit call that fetches the status payload from v1/status.
 */
package app.api.status

import com.mimenex.trading.data.rest.api.response.StatusDataResponse
import retrofit2.Call
import retrofit2.http.GET

interface StatusApi {
    @GET("v1/status")
    fun getStatus(): Call<StatusDataResponse>
}
