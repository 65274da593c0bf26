/*
 * Declares Retrofit endpoints for A/B tests under v1/ paths: posting a participation record and
 * fetching the test list.
 */
package com.mimenex.trading.network.rest

import app.network.api.AbTestsApi
import com.mimenex.trading.data.rest.api.response.AbTestResponse
import com.mimenex.trading.data.rest.api.response.AbTestsResponse
import com.mimenex.trading.data.types.ParticipationAbTest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthorizedAbPlatformApiService : AbTestsApi {
    @POST("v1/participation")
    fun participation(@Body participationAbTest: ParticipationAbTest)
        : Call<AbTestResponse>

    /**
     * Implements AbTestsApi's getTests, so code typed against AbTestsApi reaches v1/tests through
     * this service.
     */
    @GET("v1/tests")
    override fun getTests(): Call<AbTestsResponse>
}
