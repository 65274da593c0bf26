/*
 * Declares a Retrofit endpoint that posts a batch of analytics events, tagged with a client id
 * query parameter.
 */
package analytics.api

import analytics.api.dto.AnalyticsEventsBatchDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FrontendEventsApi {

    @POST("/frontendevents/dl")
    suspend fun postEvents(
        @Query("client")
        clientId: String,
        @Body
        events: AnalyticsEventsBatchDto
    )
}
