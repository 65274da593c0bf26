/*
 * Loads deals from each loader concurrently, drops each loaded deal's asset RIC from the income
 * repository, then notifies the callbacks once every loader has finished.
 */
package app.deals2

import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import income.DealsIncomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DealsSyncManager(
    private val dealsLoaders: Map<TradingType, DealCache<out Deal>>,
    private val dealsIncomeRepository: DealsIncomeRepository,
) {
    /**
     * Being a set, adding the same lambda instance twice keeps one copy, and removal needs that
     * same instance.
     */
    private val listeners = mutableSetOf<() -> Unit>()
    
    private fun launchLoader(scope: CoroutineScope, dealsLoader: DealCache<out Deal>) {
        scope.launch {
            dealsLoader.loadAllDeals(this).forEach {
                dealsIncomeRepository.removeRic(it.assetRic)
            }
        }
    }
    
    suspend fun loadAllDeals() {
        // Waits for every loader to finish before notifying the listeners.
        coroutineScope {
            dealsLoaders.values.map { launchLoader(this, it) }
        }
        // Skipped if any loader throws, since coroutineScope then cancels the rest and rethrows.
        listeners.forEach { it.invoke() }
    }
    
    fun addListener(listener: () -> Unit) {
        listeners += listener
    }
    
    fun removeListener(listener: () -> Unit) {
        listeners -= listener
    }
}
