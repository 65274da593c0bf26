/*
 * Retrofit endpoint that posts a single click-stream event and expects an empty response.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.types.clickstream.ClickStreamEvent

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.POST

interface ClickStreamApi2 {
    @POST("v1/event")
    fun postEvent(@Body event: ClickStreamEvent): Call<EmptyResponse>
}
