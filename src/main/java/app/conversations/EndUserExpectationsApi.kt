package app.conversations

import lorraRel.WaitTimeDataResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/** The wait time the support team expects for a conversation. */
interface EndUserExpectationsApi {

    @GET("v2/conversations/{conversationId}/end-user-expectations")
    suspend fun getEndUserExpectations(
        @Header("Authorization") authorization: String,
        @Path("conversationId") conversationId: String,
    ): WaitTimeDataResponse
}
