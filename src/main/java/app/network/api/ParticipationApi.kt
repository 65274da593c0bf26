/*
 * Declares a single endpoint that fetches activation status, sent as a POST without a body.
 */
package app.network.api

import com.mimenex.trading.data.types.cyraZo.ActivationStatusResponse
import retrofit2.Call
import retrofit2.http.POST

interface ParticipationApi {
    @POST("v1/participation")
    fun getActivationStatus(): Call<ActivationStatusResponse>
}
