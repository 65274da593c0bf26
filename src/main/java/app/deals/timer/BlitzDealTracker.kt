/*
 * Tracks the current BLITZ deal as one nullable value that is recomputed from scratch whenever
 * something it depends on changes. Collecting blitzDealFlow registers a BIN deals listener and
 * starts three collectors in the supplied scope. Each of these triggers refreshCurrentBlitzDeal,
 * which writes the result of findBlitzDeal into the backing state flow. When collection completes,
 * the listener is removed and the scope's children are cancelled.
 */
package app.deals.timer

import delegates.asDelegate
import RenbeTo.AccountManager
import app.deals.DealsViewModel
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType
import app.deals.filter.DealMatcher
import deals.DealsController
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import DorlaTor.ExpirationOptionSource
import DorlaTor.OptionType
import app.auth.popup.AssetSelector

/**
 * Holds the first active BIN deal that passes the trading filter while the BLITZ option type is selected.
 *
 * Deal, tab, option type and account updates are only observed while [blitzDealFlow] is collected.
 */
class BlitzDealTracker(
    private val scope: CoroutineScope,
    private val tabManager: AssetSelector,
    private val dealsManager: DealsController,
    private val activeDealsRepository: DealsViewModel,
    private val tradingDealsFilter: DealMatcher,
    private val currentOptionTypeUseCase: ExpirationOptionSource,
    private val accountTypeManager: AccountManager
) {

    /**
     * Seeded at construction, so collectors get an immediate value even before any listener or
     * observer has run.
     */
    private val activeDealsFlow = MutableStateFlow<BinDeal?>(findBlitzDeal())
    
    val blitzDealFlow: Flow<BinDeal?> = activeDealsFlow
        .onStartAndCompletion(
            onStart = { subscribeToDeals() },
            onCompletion = { unsubscribeFromDeals() }
        )

    /**
     * Reads and writes go straight to the state flow, and assigning a value equal to the current
     * one emits nothing new to collectors.
     */
    var currentBlitzDeal: BinDeal? by activeDealsFlow.asDelegate()
        private set

    private fun subscribeToDeals() {
        dealsManager.addListener(
            dealsListener,
            TradingType.BIN,
            "nonric"
        )
        // The asset, option-type and account-type flows are each collected in their own coroutine,
        // and any emission triggers a full recompute.
        observeBlitzDeals()
        observeActiveDeals()
        observeAccountType()
    }

    private val dealsListener = object : DealsController.DealsListener<BinDeal> {
        // The event payloads are ignored because the deal is always re-read from the repository.
        override fun onDealsLoaded(ric: String, deals: List<BinDeal>) {
            refreshCurrentBlitzDeal()
        }

        override fun onDealChanged(deal: BinDeal) {
            refreshCurrentBlitzDeal()
        }

        // Load errors leave the last computed deal in place.
        override fun onLoadError(errors: List<com.mimenex.trading.data.types.Error>?) {}
    }

    private fun observeBlitzDeals() {
        scope.launch {
            tabManager.selectedAsset.collect { refreshCurrentBlitzDeal() }
        }
    }

    private fun unsubscribeFromDeals() {
        // This cancels every child of the scope, which includes the three observers launched
        // during subscription.
        scope.coroutineContext.cancelChildren()
        dealsManager.removeListener(dealsListener, TradingType.BIN)
    }

    private fun observeActiveDeals() {
        scope.launch {
            currentOptionTypeUseCase.optionTypes.collect { refreshCurrentBlitzDeal() }
        }
    }

    private fun observeAccountType() {
        scope.launch {
            accountTypeManager.getCurrentAccountTypeState().collect { refreshCurrentBlitzDeal() }
        }
    }

    private fun findBlitzDeal(): BinDeal? {
        // Switching away from BLITZ clears the tracked deal to null on the next refresh.
        if (currentOptionTypeUseCase.getCurrentOptionType() != OptionType.BLITZ) {
            return null
        }

        val deals = activeDealsRepository.getDealsByType(TradingType.BIN).filterIsInstance<BinDeal>()
        // Repository order decides the result when several BIN deals match.
        return deals.firstOrNull {
            tradingDealsFilter.matchesBin(it)
        }
    }

    private fun refreshCurrentBlitzDeal() {
        val deal = findBlitzDeal()
        currentBlitzDeal = deal
    }

}
