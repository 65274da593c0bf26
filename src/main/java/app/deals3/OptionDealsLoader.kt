/*
 * Configures the BinDealEventSubscriber base for the account types demo, real and free, handing it
 * the scope, filter, availability use case, account manager, mapper and socket connector. The
 * subclass supplies two hooks. isEventDealsAvailable gates on the OPTION trading tool, and
 * fetchBatch loads active deals over REST and returns them as Deal objects with the next batch
 * key.
 */
package app.deals3

import app.coroutines.AppCoroutineScope
import app.account.AccountTypeManager
import app.cookies.await
import app.deals.filter.DealFilter
import app.deals2.BinDealEventSubscriber
import app.network.ApiServices
import app.phoenix.socket.PhoenixServiceConnector
import app.misarex.restriction.TradingToolsAvailabilityUseCase
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.BoDealsData
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper

class OptionDealsLoader(
    scope: AppCoroutineScope,
    dealsFilter: DealFilter<BinDeal>,
    accountTypeManager: AccountTypeManager,
    phoenixServiceConnector: PhoenixServiceConnector,
    tradingToolsAvailabilityUseCase: TradingToolsAvailabilityUseCase,
    apiServiceProvider: ApiServices,
    dealMapper: DealMapper
) : BinDealEventSubscriber(
    scope,
    dealsFilter,
    setOf("demo", "real", "free"),
    tradingToolsAvailabilityUseCase,
    accountTypeManager,
    dealMapper,
    phoenixServiceConnector
) {
    /**
     * Copied into a field because a plain constructor parameter is not visible inside fetchBatch;
     * dealMapper3 below is kept for the same reason.
     */
    private val apiServiceProvider: ApiServices = apiServiceProvider
    private val dealMapper3: DealMapper = dealMapper

    /**
     * Returns true only when OPTION is in the set, so an empty set gives false.
     */
    override fun isEventDealsAvailable(availableTradingTools: Set<Config.MisaRex>): Boolean {
        return availableTradingTools.contains(Config.MisaRex.OPTION)
    }

    /**
     * Only balanceType goes into the request. The result pairs the mapped deals with the
     * response's batchKey, which may be null. If data is not BoDealsData, the cast throws
     * ClassCastException.
     */
    override suspend fun fetchBatch(balanceType: String, batchKey: String?): Pair<List<Deal>, String?> {
        return apiServiceProvider.boTradesApiService
            .getActiveDeals(balanceType)
            .await()
            .let { (it.data as BoDealsData)
                .let { data ->
                    dealMapper3.map(data.deals) to data.batchKey
                }
            }
    }
}
