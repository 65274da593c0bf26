/*
 * Routes deal events from per-trading-type caches to listeners registered by asset RIC, and
 * answers queries for cached deals. On resume it waits for the first trading-tools emission, then
 * hooks dealCreated and dealsFinished into each cache whose trading type maps to an available
 * tool; onStop unhooks every cache and cancels the scope. A batch removes each deal from its
 * cache, groups the allowed ones by RIC for listeners, then hands the result of clearEmptyRics to
 * the income repository. A single deal is added only if its cache lacks it.
 */
package deals

import RenbeTo.AccountManager
import com.mimenex.trading.common.analitycs.DealAnalyticsTracker
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import income.DealsIncomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.flow.first
import app.misarex.restriction.AvailableTradingTools
import app.deals2.DealCache
import app.deals2.PendingDealsTracker
import app.deals2.misaRex

class DealsController(
        private val scope: CoroutineScope,
        private val dealsAnalytics: DealAnalyticsTracker,
        private val accountTypeManager: AccountManager,
        private val dealsIncomeRepository: DealsIncomeRepository,
        private val dealsInitializeController: PendingDealsTracker,
        private val tradingToolsAvailabilityUseCase: AvailableTradingTools,
        private val dealsLoaders: Map<TradingType, DealCache<out Deal>>)
    : TradingLifecycleObserver {

    private fun dealsFinished(deals: List<Deal>) {
        // An empty batch returns here, and every deal in the batch is routed to the first deal's
        // trading-type cache.
        distributeDeals(deals.firstOrNull()?.tradingType ?: return, deals)
    }

    private fun dealCreated(deal: Deal) {
        dealsLoaders
                .getValue(deal.tradingType)
                .let { loader ->
                    if (!loader.containsDeal(deal)) {
                        // The RIC's income cache is cleared before the deal is added, and only for
                        // deals not already cached.
                        dealsIncomeRepository.clearRicCache(deal.assetRic)
                        loader.addDeal(deal)
                        dealsInitializeController.removeDeal(deal)
                        (loader.getListeners(deal.assetRic) as Set<DealsListener<Deal>>).forEach { listener ->
                            listener.onDealChanged(deal)
                        }
                    }
                }
        // Tracked even when the deal was already cached and no listener was told.
        dealsAnalytics.trackDealCreate(deal)
    }

    private fun distributeDeals(tradingType: TradingType, deals: List<Deal>) {
        val loader = dealsLoaders.getValue(tradingType)
        val dealsForRic = hashMapOf<String, ArrayList<Deal>>()

        for (deal in deals) {
            // Deals of account types that are not allowed are never delivered, but every deal is
            // still removed from the cache below.
            if (accountTypeManager.isAccountTypeAllowed(deal.dealType)) {
                dealsForRic.getOrPut(deal.assetRic) { arrayListOf() } += deal
            }
            loader.removeDeal(deal)
        }

        // Each listener gets one call per RIC; for deals on RICs A, A, B it receives
        // onDealsLoaded(A, two deals) and onDealsLoaded(B, one deal).
        for ((ric, deals) in dealsForRic.entries) {
            (loader.getListeners(ric) as Set<DealsListener<Deal>>).forEach {
                it.onDealsLoaded(ric, deals)
            }
        }

        val clearedRic = loader.clearEmptyRics()

        dealsIncomeRepository.saveDeals(clearedRic)
    }

    private fun initLoaders() {
        TradingType.entries.forEach {
            // Availability is read at call time; getValue throws if the map has no cache for a
            // type.
            if (tradingToolsAvailabilityUseCase.getAvailableTradingTools().contains(it.misaRex)) {
                dealsLoaders.getValue(it).dealUpdateListener = this::dealCreated
                dealsLoaders.getValue(it).batchListener = this::dealsFinished
            }
        }
    }

    private fun unsubscribeLoaders() {
        dealsLoaders.values.forEach {
            it.dealUpdateListener = null
            it.batchListener = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Deal> getDeals(tradingType: TradingType, ric: String = "nonric"): List<T> {
        return (dealsLoaders
                .getValue(tradingType)
                .getDealsForRic(ric) ?: emptyList()) as List<T>
    }

    fun getDealsForRic(ric: String): List<Deal> {
        val dealList = arrayListOf<Deal>()
        // Merges matches from every cache, then orders them newest openQuoteCreatedAt first.
        for (loader: DealCache<*> in dealsLoaders.values) {
            dealList += loader
                    .getDealsForRic(ric)
                    .asSequence()
        }
        return dealList
                .sortedByDescending { it.openQuoteCreatedAt }
                .toList()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        // If the flow never emits, no cache gets hooked.
        scope.launch {
            // Suspends on the trading tools flow before the loaders are subscribed
            tradingToolsAvailabilityUseCase.tradingTools.first()
            initLoaders()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Clears hooks on all caches, including those never hooked, then cancels any wait still
        // pending from onResume.
        unsubscribeLoaders()
        scope.coroutineContext.cancel()
    }

    override val priority: Int
        get() = super.priority

    /**
     * The listener is removed only from the cache of the given trading type.
     */
    fun removeListener(listener: DealsListener<*>, tradingType: TradingType) {
        dealsLoaders.getValue(tradingType).removeListener(listener as DealsListener<Deal>)
    }

    fun addListener(listener: DealsListener<*>, tradingType: TradingType, ric: String) {
        dealsLoaders.getValue(tradingType).addListener(listener as DealsListener<Deal>, ric)
    }

    interface DealsListener<T : Deal> {
        fun onDealsLoaded(ric: String, deals: List<T>)
        fun onLoadError(errors: List<Error>?)
        fun onDealChanged(deal: T)
    }

    companion object
}
