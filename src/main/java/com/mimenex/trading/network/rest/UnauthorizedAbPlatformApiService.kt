/*
 * Mirrors the other A/B service's two Retrofit endpoints but routes them under v1/unreg/ paths.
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

interface UnauthorizedAbPlatformApiService : AbTestsApi{
    /**
     * The returned Call sends nothing until executed or enqueued; the request body is the
     * serialized ParticipationAbTest.
     */
    @POST("v1/unreg/participation")
    fun participation(@Body participationAbTest: ParticipationAbTest)
            : Call<AbTestResponse>

    @GET("v1/unreg/tests")
    override fun getTests(): Call<AbTestsResponse>

}
