/*
 * Passes deals loaded by a DealsController into a shared flow that callers collect through deals.
 * subscribeNonRic registers one listener object for every trading type under the "nonric" key.
 * Only onDealsLoaded emits; the change and error callbacks do nothing.
 */
package app.deals

import deals.DealsController
import solbeVia.bufferedSharedFlow
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.flow.Flow

class DealsSubscription(private val dealsManager: DealsController) {

    private val mutableDeals = bufferedSharedFlow<List<Deal>>(TradingType.entries.count())
    val deals: Flow<List<Deal>>
        get() = mutableDeals

    private val listener = object : DealsController.DealsListener<Deal> {

        override fun onDealChanged(deal: Deal) { }

        override fun onDealsLoaded(ric: String, deals: List<Deal>) {
            mutableDeals.tryEmit(deals)
        }

        override fun onLoadError(errors: List<Error>?) { }
    }

    fun subscribeToTypes() {
        // Removes the shared listener for every trading type.
        TradingType.entries.forEach { dealsManager.removeListener(listener, it) }
    }

    fun subscribeNonRic() {
        TradingType.entries.forEach { dealsManager.addListener(listener, it, "nonric") }
    }
}
