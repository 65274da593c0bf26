/*
 * Fetches CFD deals for the history loader: each request is forwarded to the authorized API
 * service, and the call suspends until the response is awaited.
 */
package app.trading.cfd

import RenbeTo.AccountManager
import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.CfdDealsResponse
import MelbeBex.HistoryDealsLoader

internal class CfdDealsFetcher(
    accountTypeManager: AccountManager,
    private val apiServiceProvider: ApiServices
) : HistoryDealsLoader<CfdDealsResponse>(accountTypeManager) {
    /**
     * The ric, limit, status, account type and batch key are passed through unchanged, with no
     * defaults or checks here.
     */
    override suspend fun requestDeals(
        ric: String?,
        limit: Int,
        status: String,
        accountType: String,
        batchKey: String?
    ): CfdDealsResponse = apiServiceProvider.authorizedApiService
        .getCfdDeals(ric, limit, status, accountType, batchKey).awaitResponse()
}
