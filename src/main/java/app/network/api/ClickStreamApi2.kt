package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.types.clickstream.ClickStreamEvent

import retrofit2.Call

import retrofit2.http.Body as BodyParam
import retrofit2.http.POST as PostMethod

/**
 * One event per request; this interface has no batch call.
 */
interface ClickStreamApi2 {
    @PostMethod("v1/event")
    fun postEvent(@BodyParam event: ClickStreamEvent): Call<EmptyResponse>
}
