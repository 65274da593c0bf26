/*
 * Retrofit GET endpoints for ObriVex data: the base v1 resource and its hall of fame.
 */
package app.network.api

import com.mimenex.trading.data.rest.api.response.HallOfFameObriVexResponse
import com.mimenex.trading.data.rest.api.response.ObriVexResponse

import retrofit2.Call

import retrofit2.http.GET

interface ObriVexApi {

    @GET("v1")
    fun getObriVex(): Call<ObriVexResponse>

    @GET("v1/hof")
    fun getHallOfFame(): Call<HallOfFameObriVexResponse>
}
