/*
 * Supplies tournament binary deals to the deal event subscriber it extends. It fixes the handled
 * balance type to "tournament", enables deal events only when option trading and FTT are both
 * available, and loads active deals over REST as a mapped list together with a batch key.
 */
package trading.deals

import app.cookies.awaitResponse
import app.deals.filter.DealFilter
import app.deals2.BinDealEventSubscriber
import app.network.ApiServices
import app.phoenix.socket.PhoenixSocketConnection
import app.tournament4.FttAvailabilityChecker
import app.misarex.restriction.AvailableTradingTools
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import kotlinx.coroutines.CoroutineScope
import RenbeTo.AccountManager

class TournamentDealsRepository(
    scope: CoroutineScope,
    dealsFilter: DealFilter<BinDeal>,
    tradingToolsAvailabilityUseCase: AvailableTradingTools,
    accountTypeManager: AccountManager,
    phoenixServiceConnector: PhoenixSocketConnection,
    private val dealMapper: DealMapper,
    private val apiServiceProvider: ApiServices,
    private val tournamentsAvailabilityConfig: FttAvailabilityChecker,
) : BinDealEventSubscriber(
    scope,
    dealsFilter,
    setOf("tournament"),
    tradingToolsAvailabilityUseCase,
    accountTypeManager,
    dealMapper,
    phoenixServiceConnector
) {

    /**
     * Holds the same single value as the set passed to the base constructor.
     */
    override val accountTypes: Set<String>
        get() = tournamentTypes

    /**
     * Both checks must pass: for example, tools {OPTION} with FTT disallowed gives false, and FTT
     * allowed without OPTION also gives false.
     */
    override fun isEventDealsAvailable(availableTradingTools: Set<Config.MisaRex>): Boolean {
        return Config.MisaRex.OPTION in availableTradingTools && tournamentsAvailabilityConfig.isFttAllowed()
    }

    override suspend fun fetchBatch(
        balanceType: String,
        batchKey: String?
    ): Pair<List<Deal>, String?> {
        // Only balanceType is sent with this request.
        val response = apiServiceProvider
            .boTradesApiService
            .getActiveDeals(balanceType)
            .awaitResponse()

        // Pairs the mapped deals with the batch key from the response, which the String? return
        // type lets be null.
        return dealMapper.map(response.data.deals) to response.data.batchKey
    }

    companion object {
        private val tournamentTypes = setOf("tournament")
    }
}
