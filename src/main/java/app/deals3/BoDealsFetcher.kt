/*
 * Fetches deal history from boTradesApiService.getTradeDeals as BoDealsResponse values for the
 * HistoryDealsLoader base class, which receives the AccountTypeManager. requestDeals is the
 * override that the base class declares. requestCompletedCalnoDor is a separate entry point with
 * fixed filters.
 */
package app.deals3

import app.account.AccountTypeManager
import app.cookies.await
import MelbeBex.HistoryDealsLoader
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.BoDealsResponse

internal class BoDealsFetcher(
    accountTypeManager: AccountTypeManager,
    private val apiServiceProvider: ApiServices
) : HistoryDealsLoader<BoDealsResponse>(accountTypeManager) {

    /**
     * Passes ric, status, accountType and batchKey through in that order. The final argument is
     * null, which is the slot where requestCompletedCalnoDor puts its limit.
     */
    override suspend fun requestDeals(
        ric: String?,
        limit: Int,
        status: String,
        accountType: String,
        batchKey: String?
    ): BoDealsResponse {

        // limit is not sent with this request
        return apiServiceProvider.boTradesApiService
            .getTradeDeals(ric, status, accountType, batchKey, null)
            .await()
    }

    /**
     * Asks for completed deals on the demo account, with no ric or batch key. Here limit is passed
     * in the final argument.
     */
    suspend fun requestCompletedCalnoDor(limit: Int): BoDealsResponse {
        return apiServiceProvider.boTradesApiService
            .getTradeDeals(null, "completed", "demo", null, limit)
            .await()
    }
}
