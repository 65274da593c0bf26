/*
 * Retrofit endpoints that read verification statuses and the list of verifiable documents.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.VerifiableDocumentsResponse
import com.mimenex.trading.data.rest.api.response.VerificationStatusResponse
import retrofit2.Call
import retrofit2.http.GET

interface VerificationApi {

    @GET("v1/verification_statuses")
    fun getVerificationStatuses(): Call<VerificationStatusResponse>

    /**
     * Documents come from a v2 path, while statuses use v1.
     */
    @GET("v2/documents")
    fun getDocuments(): Call<VerifiableDocumentsResponse>
}
