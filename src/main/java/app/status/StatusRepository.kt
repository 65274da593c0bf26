package app.status

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServiceProvider
import app.startup.AppLoadingLogger
import app.startup.AppLoadingLogger.Status
import com.mimenex.trading.data.rest.api.response.StatusDataResponse
import com.mimenex.trading.data.rest.api.response.StatusSystemResponse
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.StatusSystem

class StatusRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val appLoadingLogger: AppLoadingLogger,
) {

    /**
     * Goes through the unauthorized service, unlike fetchStatus, which uses the authorized one.
     */
    suspend fun fetchSystemStatus(currencyIso: String): StatusSystem {
        val statusCall = apiServiceProvider.unauthorizedStatusesSystemApiService.getSystemStatus(currencyIso)

        // LOADING and the start time are logged before awaiting, so the entry exists even if the
        // call never completes.
        appLoadingLogger.logRequest(
            url = statusCall.requestUrl(),
            status = Status.LOADING,
            startTime = System.currentTimeMillis()
        )

        // SUCCESS and the end time are logged only when awaitResponse returns. If it throws,
        // nothing more is logged here and the exception reaches the caller.
        return statusCall.awaitResponse<StatusSystemResponse>(appLoadingLogger)
            .also {
                appLoadingLogger.logRequest(url = statusCall.requestUrl(), status = Status.SUCCESS, endTime = System.currentTimeMillis())
            }.data
    }

    suspend fun fetchStatus(): StatusData {
        val statusCall = apiServiceProvider.authorizedStatusesSystemApiService.getStatus()

        appLoadingLogger.logRequest(
            url = statusCall.requestUrl(),
            status = Status.LOADING,
            startTime = System.currentTimeMillis()
        )

        return statusCall.awaitResponse<StatusDataResponse>(appLoadingLogger)
            .also {
                appLoadingLogger.logRequest(url = statusCall.requestUrl(), status = Status.SUCCESS, endTime = System.currentTimeMillis())
            }.data
    }
}
