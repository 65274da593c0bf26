/*
 * Loads the account list from the bank API and records the request URL in the request log store,
 * first as loading and then as success once the await returns.
 */
package RenbeTo

import app.cookies.awaitResponse
import app.cookies.requestUrl
import app.network.ApiServices
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus
import com.mimenex.trading.data.Response
import com.mimenex.trading.data.rest.api.response.AccountsResponse
import com.mimenex.trading.data.types.Account

class AccountsFetcher(
    private val apiServiceProvider: ApiServices,
    private val appLoadingLogger: RequestLogStore
) {
    suspend fun fetchAccounts(): List<Account> {
        val call = apiServiceProvider.bankApiService.getAccounts()
        appLoadingLogger.recordUrl(
            call.requestUrl,
            RequestStatus.LOADING,
            startTimeMs = System.currentTimeMillis()
        )
        val response: Response = call.awaitResponse(appLoadingLogger)
        // This success record is skipped if the await throws, since nothing here catches the
        // failure.
        appLoadingLogger.recordUrl(
            call.requestUrl,
            RequestStatus.SUCCESS,
            endTimeMs = System.currentTimeMillis()
        )
        // The unchecked cast throws ClassCastException for any other Response subtype; the data
        // list is returned as is.
        return (response as AccountsResponse).data
    }
}
