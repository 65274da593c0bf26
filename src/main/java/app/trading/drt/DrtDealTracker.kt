/*
 * Tracks which DRT deal the deal filter matches, exposing it as a flow and as a property. Starting
 * collection of drtDealState registers a deal listener and launches a trading-state observer. Each
 * deal load, deal change or trading-state emission re-runs findMatchingDeal and stores the result.
 * Completion removes the listener and cancels the scope.
 */
package app.trading.drt

import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import app.deals.filter.DealMatcher
import app.deals.DealsViewModel
import deals.DealsController
import com.mimenex.trading.data.types.Error
import flowutils.asProperty
import flowutils.onStartAndCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.trading.account.DrtTradingState
import tradingstate.TradingStateUseCase

class DrtDealTracker(
    private val scope: CoroutineScope,
    private val dealsManager: DealsController,
    private val activeDealsRepository: DealsViewModel,
    private val tradingDealsFilter: DealMatcher,
    private val tradingStateUseCase: TradingStateUseCase
) {

    private val dealsListener = object : DealsController.DealsListener<DrtDeal> {
        override fun onDealsLoaded(ric: String, deals: List<DrtDeal>) {
            updateCurrentDeal()
        }

        // Load errors are ignored, so the last matched deal stays current.
        override fun onLoadError(errors: List<Error>?) {}

        override fun onDealChanged(deal: DrtDeal) {
            updateCurrentDeal()
        }
    }

    /**
     * Seeded at construction, so a value exists before any listener is registered.
     */
    private val activeDrtDeals = MutableStateFlow(findMatchingDeal())

    // Deals are tracked only while this flow is being collected.
    val drtDealState: Flow<DrtDeal?> = activeDrtDeals
        .onStartAndCompletion(
            { subscribeDeals() },
            { unsubscribeDeals() }
        )

    /**
     * Delegated to activeDrtDeals, so assigning here feeds drtDealState collectors.
     */
    var currentDrtDeal: DrtDeal? by activeDrtDeals.asProperty()
        private set

    private fun updateCurrentDeal() {
        currentDrtDeal = findMatchingDeal()
    }

    private fun observeTradingState() {
        scope.launch {
            tradingStateUseCase
                .observeTradingState()
                .collect { updateCurrentDeal() }
        }
    }

    private fun findMatchingDeal(): DrtDeal? {
        // If the trading state is not DrtTradingState, the result is null even when matching DRT
        // deals exist.
        if (tradingStateUseCase.getCurrentTradingState() !is DrtTradingState) {
            return null
        }

        // If several DRT deals match, only the first in repository order is kept.
        return activeDealsRepository
            .getDealsByType(TradingType.DRT)
            .filterIsInstance<DrtDeal>()
            .firstOrNull { deal -> tradingDealsFilter.matchesDrt(deal) }
    }

    private fun unsubscribeDeals() {
        // This cancels every coroutine in scope, not only the trading-state observer.
        scope.coroutineContext.cancel()
        dealsManager.removeListener(dealsListener, TradingType.DRT)
    }

    private fun subscribeDeals() {
        dealsManager.addListener(dealsListener, TradingType.DRT, "nonric")
        observeTradingState()
    }
}
