/*
 * Keeps a count of the deals returned by getNonRicDeals in a state flow that is recomputed
 * whenever something may have changed it. The first read of countFlow registers one listener each
 * for bin, tournament and CFD deals, the sync loader and account type changes, and every one of
 * them triggers a full recount. When a collection of the flow ends, those listeners are removed
 * again.
 */
package app.tabbadge

import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import app.deals.DealsViewModel
import dealsync.DealsManager
import deals.DealsController
import app.deals2.DealsSyncManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion

class ActiveDealsCounter(
    private val dealsManager: DealsManager,
    private val accountTypeManager: AccountManager,
    private val activeDealsRepository: DealsViewModel,
    private val activeDealsLoader: DealsSyncManager
) {

    private val listener = CountingDealsListener()
    private val onDealsChanged = AccountManager.AccountTypeListener { _, _ -> updateDealsCount() }

    /**
     * Seeded with the count at construction, so a new collector gets a value at once; as a
     * StateFlow it drops an update that equals the current count.
     */
    private val dealsCount = MutableStateFlow(countActiveDeals())

    /**
     * The lazy delegate means listeners are registered once, on first access, and not per
     * collector.
     */
    val countFlow: Flow<Int> by lazy { createDealsCountFlow() }

    private fun countActiveDeals(): Int {
        return activeDealsRepository.getNonRicDeals().size
    }

    private fun updateDealsCount() {
        dealsCount.value = countActiveDeals()
    }

    // Listeners are registered when the flow is first requested.
    private fun createDealsCountFlow(): Flow<Int> {
        dealsManager.addListener(listener, TradingType.BIN, "nonric")
        dealsManager.addListener(listener, TradingType.TOURNAMENT, "nonric")
        dealsManager.addListener(listener, TradingType.CFD, "nonric")
        activeDealsLoader.addListener(::updateDealsCount)
        accountTypeManager.addAccountTypeListener(onDealsChanged)

        // onCompletion runs when a collector finishes or is cancelled, and removes the listeners
        // in the reverse order of registration.
        return dealsCount.onCompletion {
            accountTypeManager.removeAccountTypeListener(onDealsChanged)
            activeDealsLoader.removeListener(::updateDealsCount)
            dealsManager.removeListener(listener, TradingType.CFD)
            dealsManager.removeListener(listener, TradingType.TOURNAMENT)
            dealsManager.removeListener(listener, TradingType.BIN)
        }
    }

    /**
     * Loads and single deal changes both trigger a full recount rather than an incremental update,
     * while load errors leave the count unchanged.
     */
    inner class CountingDealsListener : DealsController.DealsListener<Deal> {
        override fun onDealsLoaded(ric: String, deals: List<Deal>) {
            updateDealsCount()
        }

        override fun onLoadError(errors: List<Error>?) = Unit

        override fun onDealChanged(deal: Deal) {
            updateDealsCount()
        }
    }
}
