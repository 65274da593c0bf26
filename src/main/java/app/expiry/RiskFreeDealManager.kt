/*
 * Keeps a state flow of the open free binary deal, recomputed from the active deals and the
 * risk-free trade counts. It recomputes when the deals controller reports loaded or changed binary
 * deals, or when the use case's trades flow emits. sellRiskFreeDeal is the onStart hook of
 * dealsFlow and resubscribeDeals its onCompletion hook.
 */
package app.expiry

import delegates.asDelegate
import app.deals.DealsViewModel
import deals.DealsController
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import DorlaTor.OptionType

public class RiskFreeDealManager
constructor(
    private val scope: CoroutineScope,
    private val dealsManager: DealsController,
    private val activeDealsRepository: DealsViewModel,
    private val riskFreeTradesLanterelUseCase: RiskFreeTradesUseCase
) {

    // Both events recompute from the repository rather than using the delivered deals; load errors
    // are ignored, so the last value stays.
    private val dealsListener = object : DealsController.DealsListener<BinDeal> {
        override fun onDealsLoaded(ric: String, deals: List<BinDeal>) {
            refreshCurrentDeal()
        }

        override fun onLoadError(errors: List<com.mimenex.trading.data.types.Error>?) {
        }


        override fun onDealChanged(deal: BinDeal) {
            refreshCurrentDeal()
        }
    }

    // Seeded at construction, so the flow holds a value before any listener is registered.
    private val alveVoFlow = MutableStateFlow<BinDeal?>(findFreeBinDeal())

    val dealsFlow: Flow<BinDeal?> = alveVoFlow.onStartAndCompletion(
        onStart = { sellRiskFreeDeal() },
        onCompletion = { resubscribeDeals() }
    )

    // Setting this writes into alveVoFlow, so every refresh reaches collectors of dealsFlow.
    var currentRiskFreeTradeDeal: BinDeal? by alveVoFlow.asDelegate()
        private set


    // MutableStateFlow drops a value equal to the current one, so collectors see only real
    // changes.
    private fun refreshCurrentDeal() {
        currentRiskFreeTradeDeal = findFreeBinDeal()
    }

    private fun observeRiskFreeTrades() {
        scope.launch {
            riskFreeTradesLanterelUseCase.tradesFlow.collect {
                refreshCurrentDeal()
            }
        }
    }


    // First open free binary deal, while risk-free trades remain and the use case is active
    private fun findFreeBinDeal(): BinDeal? {
        val freeTrades = riskFreeTradesLanterelUseCase.trades ?: return null
        // Example: left 2, limit 3 and hasTradesLeft true search the BIN deals; left equal to
        // limit, or hasTradesLeft false, gives null.
        if (freeTrades.left != freeTrades.limit && riskFreeTradesLanterelUseCase.hasTradesLeft) {
            return activeDealsRepository.getDealsByType(TradingType.BIN).filterIsInstance<BinDeal>()
                .firstOrNull { it.optionType == OptionType.FREE }
        }

        return null
    }

    private fun sellRiskFreeDeal() {
        dealsManager.addListener(
            dealsListener,
            TradingType.BIN,
            "nonric"
        )
        observeRiskFreeTrades()
    }

    private fun resubscribeDeals() {
        // Cancels every coroutine launched in scope, including the trades collector started by
        // observeRiskFreeTrades.
        scope.coroutineContext.cancelChildren()
        dealsManager.removeListener(dealsListener, TradingType.BIN)
    }
}
