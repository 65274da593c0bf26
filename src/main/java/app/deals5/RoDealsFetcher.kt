/*
 * Supplies HistoryDealsLoader with trade history fetched over REST. It forwards the ric, status
 * and batch key to the trades service and suspends until the response arrives.
 */
package app.deals5

import MelbeBex.HistoryDealsLoader

import app.cookies.awaitResponse
import app.network.ApiServices

import com.mimenex.trading.data.rest.api.response.RoDealsResponse

import app.accounts.AccountTypeManager

internal class  RoDealsFetcher(accountTypeManager: AccountTypeManager, private val apiServiceProvider: ApiServices) :
    HistoryDealsLoader<RoDealsResponse>(accountTypeManager) {

    /**
     * The final argument is always passed as null.
     */
    override suspend fun requestDeals(
        ric: String?,
        limit: Int,
        status: String,
        accountType: String,
        batchKey: String?
    ) = apiServiceProvider.roTradesApiService.getTrades(ric, status, batchKey, null).awaitResponse()
}
