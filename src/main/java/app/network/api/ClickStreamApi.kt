/*
 * Declares fire-and-forget click-stream endpoints that return no useful body. Metrics are sent as
 * a JSON array in one batch, and events are sent one at a time.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.types.clickstream.ClickStreamEvent
import com.mimenex.trading.data.types.clickstream.ClickStreamMetric
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ClickStreamApi {
    @POST("v1/metrics")
    fun postMetrics(@Body metrics: List<ClickStreamMetric>): Call<EmptyResponse>

    @POST("v1/unreg/event")
    fun unregisterEvent(@Body event: ClickStreamEvent): Call<EmptyResponse>
}
