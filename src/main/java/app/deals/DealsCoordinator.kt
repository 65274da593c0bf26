/*
 * Builds one DealsCache per trading type and sends each per-type call to the matching cache. Each
 * cache gets the shared deals flow from DealsSubscription, narrowed to its type and to the current
 * account. The lifecycle methods switch the subscription and the caches together. onPause starts
 * collecting and calls subscribeNonRic, and onStart calls subscribeToTypes and cancels collecting.
 * onStop resets every cache. getActiveDeals skips the caches and asks DealsController directly.
 */
package app.deals

import deals.DealsController
import app.deals.DealsSubscription
import RenbeTo.AccountManager
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealsCoordinator(
    scope: CoroutineScope,
    dealsHistoryRepository: HistoryDealsFetcher,
    private val dealsObserver: DealsSubscription,
    private val dealsManager: DealsController,
    private val accountTypeManager: AccountManager
) {

    /**
     * Built eagerly at construction, so every cache has its filtered flow before any lifecycle
     * call; getValue on a type missing from this map throws NoSuchElementException.
     */
    private val dealsByType = mapOf(
        TradingType.BIN to DealsCache(
            scope,
            TradingType.BIN,
            dealsObserver.deals.filteredDeals(TradingType.BIN),
            dealsHistoryRepository
        ),
        TradingType.CFD to DealsCache(
            scope,
            TradingType.CFD,
            dealsObserver.deals.filteredDeals(TradingType.CFD),
            dealsHistoryRepository
        ),
        TradingType.DRT to DealsCache(
            scope,
            TradingType.DRT,
            dealsObserver.deals.filteredDeals(TradingType.DRT),
            dealsHistoryRepository
        ),
        TradingType.TOURNAMENT to DealsCache(
            scope,
            TradingType.TOURNAMENT,
            dealsObserver.deals.filteredDeals(TradingType.TOURNAMENT),
            dealsHistoryRepository
        )
    )

    // Keeps only the deals of the given trading type that match the current account type and tournament.
    private fun Flow<List<Deal>>.filteredDeals(tradingType: TradingType) : Flow<List<Deal>> {
        return FilteredDealsFlow(this, tradingType, this@DealsCoordinator)
    }

    /**
     * Filtering is lazy: nothing runs until something collects, and each collect call wraps the
     * downstream collector in a new FilteredDealsCollector.
     */
    private class FilteredDealsFlow(
        private val flow: Flow<List<Deal>>,
        private val tradingType: TradingType,
        private val coordinator: DealsCoordinator
    ): Flow<List<Deal>> {

        override suspend fun collect(collector: FlowCollector<List<Deal>>) {
            flow.collect(FilteredDealsCollector(collector, tradingType, coordinator))
        }

        private class FilteredDealsCollector(
            private val collector: FlowCollector<List<Deal>>,
            private val tradingType: TradingType,
            private val coordinator: DealsCoordinator
        ) : FlowCollector<List<Deal>> {
            override suspend fun emit(value: List<Deal>) {
                // The account type and tournament id are read again for every deal in every
                // emission, so an account switch applies from the next list on. A deal that is not
                // a BinDeal yields a null tournament id, so it passes only while
                // getCurrentTournamentId() returns null. An empty list is passed on as an empty
                // list.
                collector.emit(value.filter { deal ->
                    deal.tradingType == tradingType &&
                            deal.dealType == coordinator.accountTypeManager.getAccountType() &&
                            (deal as? BinDeal)?.tournamentId == coordinator.accountTypeManager.getCurrentTournamentId()
                })
            }
        }
    }

    suspend fun refreshDeals(tradingType: TradingType) {
        dealsByType.getValue(tradingType).reloadDeals()
    }

    fun hasActiveDeals(tradingType: TradingType): Boolean {
        // Answers from the cache's isLoaded state, not from DealsController.
        return dealsByType.getValue(tradingType).isLoaded()
    }

    fun onStart() {
        dealsObserver.subscribeToTypes()
        dealsByType.entries.forEach { it.value.cancelCollecting() }
    }

    fun onStop() {
        dealsByType.values.forEach {
            it.resetCache()
        }
    }

    fun getDeals(tradingType: TradingType): List<Deal> {
        return dealsByType.getValue(tradingType).getDeals()
    }

    suspend fun loadDeals(tradingType: TradingType) {
        dealsByType.getValue(tradingType).loadDeals()
    }

    fun getActiveDeals(tradingType: TradingType): List<Deal> {
        // Reads straight from DealsController, so the result does not depend on whether the cache
        // has loaded.
        return dealsManager.getDeals(tradingType, "nonric")
    }

    fun onPause() {
        dealsByType.entries.forEach { it.value.startCollecting() }
        dealsObserver.subscribeNonRic()
    }
}
