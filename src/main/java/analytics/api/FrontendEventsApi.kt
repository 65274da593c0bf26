package analytics.api

import analytics.api.dto.AnalyticsEventsBatchDto
import retrofit2.http.Body as BodyParam
import retrofit2.http.POST as PostMethod
import retrofit2.http.Query as QueryParam

interface FrontendEventsApi {

    /**
     * The client id goes in the query string and the event batch is the request body.
     */
    @PostMethod("/frontendevents/dl")
    suspend fun postEvents(
        @QueryParam("client")
        clientId: String,
        @BodyParam
        events: AnalyticsEventsBatchDto
    )
}
