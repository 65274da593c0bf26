/*
 * Turns deal callbacks for an asset into a stream of DealsState values, and also gives a direct
 * filtered deal list. After subscribe registers one listener for both BIN and TOURNAMENT deals of
 * a ric, loaded lists and single changed deals pass through the DealMatcher before they are
 * emitted, while load errors are emitted unfiltered. Collectors read state, and unsubscribe
 * detaches the listener from both trading types.
 */
package alvevo

import RenbeTo.AccountManager
import app.auth.popup.TabManager
import app.core2.isOption
import app.deals.filter.DealMatcher
import app.deals2.DealsManager
import deals.DealsController.DealsListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import solbeVia.bufferedSharedFlow
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType.BIN
import com.mimenex.trading.data.types.deal.TradingType.TOURNAMENT

class AlveVoViewModel(
    private val tabManager: TabManager,
    private val dealsManager: DealsManager,
    private val accountTypeManager: AccountManager,
    private val tradingDealsFilter: DealMatcher
) {

    // Every state is kept for the chart: close pushes of one expiry come one a deal, back to back.
    private val mutableState: MutableSharedFlow<DealsState> = bufferedSharedFlow(Channel.UNLIMITED)
    /**
     * Exposed read-only, so only the listener callbacks below can push states.
     */
    val state: SharedFlow<DealsState> = mutableState

    private val dealsListener = object : DealsListener<BinDeal> {
        override fun onDealsLoaded(ric: String, deals: List<BinDeal>) {
            emitFilteredDeals(deals)
        }

        override fun onLoadError(errors: List<Error>?) {
            emitErrors(errors)
        }

        override fun onDealChanged(deal: BinDeal) {
            emitDealIfMatches(deal)
        }
    }

    /**
     * Returns an empty list when no asset is selected or its misaRex is not an option. Otherwise
     * it returns the TOURNAMENT or BIN deals for the asset's ric, chosen by account type and
     * filtered by matchesBin.
     */
    fun getFilteredDeals(): List<BinDeal> {
        val assetInternal = tabManager.currentAsset ?: return emptyList()
        if (!assetInternal.misaRex.isOption()) return emptyList()

        return when(accountTypeManager.isTournament()) {
            true -> dealsManager.getDeals<BinDeal>(TOURNAMENT, assetInternal.ric).filter(tradingDealsFilter::matchesBin)
            false -> dealsManager.getDeals<BinDeal>(BIN, assetInternal.ric).filter(tradingDealsFilter::matchesBin)
        }
    }

    private fun emitState(state: DealsState) {
        mutableState.tryEmit(state)
    }

    private fun emitFilteredDeals(deals: List<BinDeal>) {
        // An empty load, or one where the filter removes every deal, emits nothing, so this path
        // never yields a finished state with no deals.
        deals.filter(tradingDealsFilter::matchesBin).takeIf { it.isNotEmpty() }?.also { emitState(AlveVoFinishedState(it)) }
    }

    private fun emitDealIfMatches(deal: BinDeal) {
        // A changed deal that fails the filter is dropped silently rather than reported.
        if (tradingDealsFilter.matchesBin(deal)) emitState(AlveVoCreatedState(deal))
    }

    private fun emitErrors(errors: List<Error>?) {
        // A null error list emits nothing.
        errors?.also { emitState(AlveVoErrorState(it)) }
    }

    fun subscribe(ric: String) {
        // The same listener object serves both types, so one set of callbacks receives BIN and
        // TOURNAMENT deals alike.
        dealsManager.addListener(dealsListener, BIN, ric)
        dealsManager.addListener(dealsListener, TOURNAMENT, ric)
    }

    fun unsubscribe() {
        // Removal is keyed by trading type only, so the ric passed to subscribe is not needed
        // here.
        dealsManager.removeListener(dealsListener, TOURNAMENT)
        dealsManager.removeListener(dealsListener, BIN)
    }

    /** [getFilteredDeals] read as a property. */
    val filteredDeals: List<BinDeal>
        /**
         * Without this JVM name, the getter would compile to getFilteredDeals() and clash with the
         * function above.
         */
        @JvmName("filteredDealsValue") get() = getFilteredDeals()
}
