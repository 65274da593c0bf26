package RenbeTo

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServices
import app.startup.AppLogging
import app.startup.AppLogging.RequestLogStore.RequestStatus
import com.mimenex.trading.data.Response
import com.mimenex.trading.data.rest.api.response.AccountsResponse
import com.mimenex.trading.data.types.Account

class AccountsFetcher(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: AppLogging.RequestLogStore
) {
    suspend fun fetchAccounts(): List<Account> {
        val call = apiServiceProvider.getBankApiService().accounts()
        appLoadingLogger.recordLog(
            call.requestUrl(),
            RequestStatus.LOADING,
            startTime = System.currentTimeMillis()
        )
        // If awaitResponse throws, the SUCCESS entry below is never recorded, so only the LOADING
        // entry with its start time remains.
        val response: Response = call.awaitResponse(appLoadingLogger)
        appLoadingLogger.recordLog(
            call.requestUrl(),
            RequestStatus.SUCCESS,
            endTime = System.currentTimeMillis()
        )
        // This throws ClassCastException when the call yields any other Response subtype.
        return (response as AccountsResponse).data
    }
}
