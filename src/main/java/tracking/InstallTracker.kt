/*
 * Reports an app install to the passport API service that needs no authorization and returns the
 * TrackToken from the response. Each method builds a Retrofit Call, suspends in awaitResponse
 * until it completes, then unwraps its data.
 */
package tracking

import app.cookies.Calls.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.TrackTokenResponse
import com.mimenex.trading.data.types.InstallRequestData
import com.mimenex.trading.data.types.TrackToken
import retrofit2.Call

class InstallTracker(private val apiServiceProvider: ApiServices) {

    /**
     * Sends an existing track token along with the same install payload that trackInstall sends.
     */
    suspend fun trackInstallToken(
        trackToken: String,
        installRequestData: InstallRequestData
    ): TrackToken {

        val callResponse: Call<TrackTokenResponse> =
            apiServiceProvider.unauthorizedPassportApiService.trackMobileWithToken(
                trackToken,
                installRequestData.data
            )

        return callResponse.awaitResponse().data
    }

    suspend fun trackInstall(installRequestData: InstallRequestData): TrackToken {
        val callResponse: Call<TrackTokenResponse> =
            apiServiceProvider.unauthorizedPassportApiService.trackMobile(
                installRequestData.data
            )

        return callResponse.awaitResponse().data
    }

}
