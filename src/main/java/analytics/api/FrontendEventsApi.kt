package analytics.api

import events.AnalyticsEventsBatchDto
import http.BodyParam
import http.PostMethod
import http.QueryParam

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
