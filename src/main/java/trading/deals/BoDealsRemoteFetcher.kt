/*
 * Fetches tournament deal history over REST as the request step of the history deals loader it
 * extends, and suspends until the response arrives.
 */
package trading.deals

import MelbeBex.HistoryDealsLoader
import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.BoDealsResponse
import RenbeTo.AccountManager

internal class BoDealsRemoteFetcher(
    private val accountTypeManager: AccountManager,
    private val apiServiceProvider: ApiServices,
) : HistoryDealsLoader<BoDealsResponse>(accountTypeManager) {

    override suspend fun requestDeals(
        ric: String?,
        limit: Int,
        status: String,
        accountType: String,
        batchKey: String?,
    ): BoDealsResponse {
        // Read on every call, so each request uses whatever tournament the account manager holds
        // at that moment.
        val tournamentId = accountTypeManager.currentTournamentId
        // Sends ric, status, balance type, tournament id and batch key in a single request.
        return apiServiceProvider
            .boTradesApiService
            .getTournamentDeals(
                ric = ric,
                status = status,
                balanceType = accountType,
                tournamentId = tournamentId,
                batchKey = batchKey,
            )
            .awaitResponse()
    }
}
