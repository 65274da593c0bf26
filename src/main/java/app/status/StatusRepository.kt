/*
 * Loads status data over the network: the status grid for a currency through the unauthorized
 * service, and the user's own status through the authorized service. Each fetch records its
 * request URL as loading with a start time, awaits the response with the same log store, then
 * records success with an end time and returns the response's data.
 */
package app.status

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServiceProvider
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.mimenex.trading.data.rest.api.response.StatusDataResponse
import com.mimenex.trading.data.rest.api.response.StatusSystemResponse
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.StatusSystem

class StatusRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val appLoadingLogger: RequestLogStore,
) {

    /**
     * The currency code goes straight into the grid request, which needs no authorization.
     */
    suspend fun fetchSystemStatus(currencyIso: String): StatusSystem {
        val statusCall = apiServiceProvider.unauthorizedStatusesSystemApiService.getStatusGrid(currencyIso)

        appLoadingLogger.recordUrl(
            url = statusCall.requestUrl,
            status = RequestStatus.LOADING,
            startTimeMs = System.currentTimeMillis()
        )

        // The success record runs inside also, so it is written only after awaitResponse returns;
        // if that throws, this method leaves the loading entry as it is.
        return statusCall.awaitResponse<StatusSystemResponse>(appLoadingLogger)
            .also {
                appLoadingLogger.recordUrl(url = statusCall.requestUrl, status = RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
            }.data
    }

    /**
     * Follows the same logging order as fetchSystemStatus, through the authorized service with no
     * parameters.
     */
    suspend fun fetchStatus(): StatusData {
        val statusCall = apiServiceProvider.authorizedStatusesSystemApiService.getStatus()

        appLoadingLogger.recordUrl(
            url = statusCall.requestUrl,
            status = RequestStatus.LOADING,
            startTimeMs = System.currentTimeMillis()
        )

        return statusCall.awaitResponse<StatusDataResponse>(appLoadingLogger)
            .also {
                appLoadingLogger.recordUrl(url = statusCall.requestUrl, status = RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
            }.data
    }
}

/** The name the status DI module gives this loader. */
typealias StatusesSystemLoader = StatusRepository
