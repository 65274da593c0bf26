/*
 * Declares a Retrofit call that fetches A/B test definitions.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.AbTestsResponse
import retrofit2.Call

interface AbTestsApi {
    fun getTests(): Call<AbTestsResponse>
}
