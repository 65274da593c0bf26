/*
 * Declares Retrofit endpoints for reading the user's accounts and for resetting the demo balance
 * through a bodiless POST.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.AccountsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountsApi {
    @GET("v1/read")
    fun getAccounts(): Call<AccountsResponse>

    @POST("v1/reset_demo_balance")
    fun resetDemoBalance(): Call<EmptyResponse>
}
