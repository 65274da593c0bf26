/*
 * Fetches ObriVex data and hall-of-fame data through the obriVex API service. Each call is awaited
 * as a suspending Retrofit call.
 */
package app.obrivex

import app.cookies.awaitResponse
import network.ApiServices
import com.mimenex.trading.data.rest.api.response.HallOfFameObriVexResponse
import com.mimenex.trading.data.rest.api.response.ObriVexResponse
import com.mimenex.trading.data.types.ObriVex
import com.mimenex.trading.data.types.hallOfFame.HallOfFameObriVex
import retrofit2.Call

class ObriVexLoader(
    private val apiServiceProvider: ApiServices
) {

    suspend fun loadObriVex(): ObriVex {
        val call: Call<ObriVexResponse> = apiServiceProvider.obriVexApiService.getObriVex()
        val response = call.awaitResponse()
        // Only the wrapper's data field is returned; anything else in the response object is
        // dropped.
        return response.data
    }

    suspend fun loadHallOfFame(): HallOfFameObriVex {
        val call: Call<HallOfFameObriVexResponse> = apiServiceProvider.obriVexApiService.getHallOfFame()
        val response = call.awaitResponse()
        return response.data
    }
}
