/*
 * This builds the list of trading-signal deal items from two flows: the cleaner's closing deals
 * and the active deals. The two lists are merged, deduplicated by uuid, sorted newest first and
 * mapped to adapter items. Collecting the flow first refreshes the income deals processor. An
 * upstream error makes the processor unsubscribe everything, and the flow then ends without
 * rethrowing. resolveSignalState separately hides a found signal once a BIN deal already matches
 * it.
 */
package app.alvevo

import app.deals.IncomeDealsProcessor
import deals.DealsController
import app.signals.SignalFoundState
import app.signals.SignalNotFoundState
import app.signals.SignalState
import app.signals2.matchesDeal
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import trading.signal.deal.TradingSignalDealAdapterItem

class TradingSignalDealsInteractor(
    tradingSignalActiveDealsUseCase: TradingSignalDeals,
    tradingSignalClosingDealsUseCase: ExpiredAlveVoCleaner,
    incomeDealsProcessor: IncomeDealsProcessor,
    private val dealsManager: DealsController,
    private val tradingSignalDealsMapper: BinDealItemMapper,
) {

    /**
     * combine emits nothing until both flows have emitted once. After that, each emission from
     * either flow rebuilds the whole list.
     */
    val dealsFlow = tradingSignalClosingDealsUseCase.closingDealsFlow
        .combine(tradingSignalActiveDealsUseCase.activeDeals) { closingDeals, activeDeals ->
            mapTradingSignalDealAdapterItems(closingDeals, activeDeals)
        }
        .onStart {
            // The combined flow is cold, so this refresh runs again for every new collector.
            incomeDealsProcessor.refresh()
        }
        .catch {
            incomeDealsProcessor.unsubscribeAll()
        }

    /** [dealsFlow], for callers that ask for it by function. */
    @JvmName("dealsFlowOf")
    fun getDealsFlow() = dealsFlow

    /**
     * For example, a SignalFoundState whose signal matches any BIN deal in the controller becomes
     * SignalNotFoundState. Any other state, or a signal with no match, is returned unchanged.
     */
    fun resolveSignalState(tradingSignalState: SignalState): SignalState {
        if (tradingSignalState is SignalFoundState) {
            val processingDeals = dealsManager.getDeals<BinDeal>(TradingType.BIN)
            val signal = tradingSignalState.signal
            if (processingDeals.any { signal.matchesDeal(it) }) {
                return SignalNotFoundState
            }
        }
        return tradingSignalState
    }

    private fun mapTradingSignalDealAdapterItems(
        closingDeals: List<BinDeal>,
        activeDeals: List<BinDeal>
    ): List<TradingSignalDealAdapterItem> {
        // Closing deals come first, so distinctBy keeps the closing copy when a uuid is in both
        // lists. The stable sort keeps this order for deals with equal createdAt.
        return (closingDeals + activeDeals)
            .distinctBy { it.uuid }
            .sortedWith(DealCreatedAtComparator())
            .map { tradingSignalDealsMapper.toUiModel(it) }
    }


    // Orders deals newest first.
    private class DealCreatedAtComparator : Comparator<BinDeal> {
        /**
         * The arguments are swapped so that a later createdAt sorts ahead of an earlier one.
         */
        override fun compare(o1: BinDeal, o2: BinDeal): Int = compareValues(o2.createdAt, o1.createdAt)
    }
}
