/*
 * Fetches the auth configuration through the unauthorized passport client and returns the
 * response's data, logging the request URL as loading before the await and as succeeded after it.
 */
package app.auth

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServices
import app.startup.RequestLogStore
import com.mimenex.trading.data.rest.api.response.AuthConfigResponse
import com.mimenex.trading.data.types.AuthConfig

class AuthConfigLoader(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: RequestLogStore,
) {
    suspend fun loadAuthConfig(): AuthConfig {
        val call = apiServiceProvider.unauthorizedPassportApiService.getConfig()
        // Record when the request starts, then when it has finished
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
        // If awaitResponse throws, the exception propagates and the SUCCESS record below is never
        // written, so the URL stays logged only as LOADING.
        val response: AuthConfigResponse = call.awaitResponse(appLoadingLogger)
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
        return response.data
    }
}
