/*
 * Wraps the unauthorized passport API calls for social OAuth and sign-in, turning each call into a
 * suspending result. Every request goes through apiServiceProvider. The map- and body-based
 * sign-in paths also attach app id params from appInfoMapper and bracket the call with LOADING and
 * SUCCESS entries in appLoadingLogger, which is also passed into awaitResponse.
 */
package app.profile

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServices
import app.startup.RequestLogStore
import com.mimenex.trading.data.Response
import com.mimenex.trading.data.rest.api.response.AuthResponse
import com.mimenex.trading.data.types.AuthData
import com.mimenex.trading.data.types.SignInBody
import com.mimenex.trading.data.types.SocialAuth
import com.mimenex.trading.data.types.SocialAuthData

class AuthRepository(
    private val apiServiceProvider: ApiServices,
    private val appInfoMapper: NativeSourceParams,
    private val appLoadingLogger: RequestLogStore
) {

    /**
     * Sends the social auth data without app id params and returns the awaited response's data; no
     * log entries are written here.
     */
    suspend fun socialAuth(data: SocialAuthData): SocialAuth {
        val response = apiServiceProvider.unauthorizedPassportApiService.proceedOAuth(data = data)

        return response.awaitResponse().data
    }

    suspend fun socialAuthByMap(requestData: Map<String, Any>): SocialAuth {
        val response = apiServiceProvider.unauthorizedPassportApiService.oauthMobile(
            appInfoMapper.buildAppIdParams(),
            data = requestData
        )

        return response.awaitResponse().data
    }

    suspend fun signIn(data: Map<String, Any>): AuthData {
        val call = apiServiceProvider.unauthorizedPassportApiService.signUp(
            appInfoMapper.buildAppIdParams(),
            data = data
        )
        // The request's start and end times are recorded for the loading log
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
        val response: Response = call.awaitResponse(appLoadingLogger)
        // Reached only when awaitResponse returns without throwing, so a failed request leaves
        // just its LOADING entry from this method.
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
        // The cast throws ClassCastException if the awaited Response is not an AuthResponse.
        return (response as AuthResponse).data
    }

    suspend fun signInWithBody(data: SignInBody): AuthData {
        val call = apiServiceProvider.unauthorizedPassportApiService.signIn(
            appInfoMapper.buildAppIdParams(),
            data
        )
        // Follows the same logging sequence as signIn, but sends a typed SignInBody instead of a
        // map.
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
        val response: Response = call.awaitResponse(appLoadingLogger)
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
        return (response as AuthResponse).data
    }
}
