/*
 * Loads the app configuration through either the authorized client or the plain apiService client.
 * Both paths run the same steps: get the call, log its URL as loading with a start time, await the
 * response, log it as succeeded with an end time, and return the data.
 */
package app.auth

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServices
import app.startup.RequestLogStore
import com.mimenex.trading.data.rest.api.response.ConfigResponse
import com.mimenex.trading.data.types.Config

class ConfigLoader(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: RequestLogStore,
) {
    suspend fun loadConfig(): Config {
        // Both log records read the URL from this one call object, so they describe the same
        // request.
        val call = apiServiceProvider.authorizedApiService.getConfig()
        // Record when the request starts, then when it has finished
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
        val response: ConfigResponse = call.awaitResponse(appLoadingLogger)
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
        return response.data
    }

    /**
     * Same log-then-await sequence as loadConfig, but the request goes through apiService
     * instead of authorizedApiService.
     */
    suspend fun loadConfigAlt(): Config {
        val call = apiServiceProvider.apiService.getConfig()
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
        val response: ConfigResponse = call.awaitResponse(appLoadingLogger)
        // Reached only when awaitResponse returns normally; a thrown exception skips this record.
        appLoadingLogger.recordUrl(call.requestUrl, RequestLogStore.RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
        return response.data
    }
}
