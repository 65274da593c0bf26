/*
 * Loads deals through DealsSyncManager, with loading-state tracking from LoadingStateRepository,
 * and reads the held deals back from DealsController by trading type or under the "nonric" key.
 * doLoad starts a load only from a retryable state, and reset returns the state to INITIAL.
 */
package app.deals

import deals.DealsController
import app.cache.Resettable
import app.deals2.DealsSyncManager
import app.loading.LoadingStateRepository
import coroutines.CoroutineScopeOwner
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.CoroutineScope

class DealsViewModel(
    override val scope: CoroutineScope,
    private val activeDealsLoader: DealsSyncManager,
    private val dealsManager: DealsController
) : LoadingStateRepository(scope), CoroutineScopeOwner, Resettable {

    override fun release() {
        super<CoroutineScopeOwner>.release()
    }

    override fun doLoad() {
        if (loadingState !in retryableStates) {
            return
        }
        launchLoading {
            activeDealsLoader.loadAllDeals()
        }
    }

    /** A log-out: the next user's load fetches their own deals (loadAllDeals clears the cached ones). */
    override suspend fun reset() {
        loadingState = LoadingState.INITIAL
    }

    /**
     * Unlike doLoad, this skips the retryableStates check.
     */
    fun reload() {
        launchLoading {
            activeDealsLoader.loadAllDeals()
        }
    }

    fun getDealsByType(tradingType: TradingType): List<Deal> = dealsManager.getDeals(tradingType)

    fun getNonRicDeals(): List<Deal> = dealsManager.getDealsForRic("nonric")
}
