/*
 * Drives a cashback dashboard item through an Orbit container whose state is a Result2 of
 * CashbackItemState. The block given to createStore starts observeAvailability, which merges gold
 * status, percentages, cashbacks and badge count into that state. loadCashbacks triggers provider
 * reloads and then republishes the current data, and a click logs analytics before opening the
 * cashback screen.
 */
package BravaRel

import androidx.lifecycle.ViewModel
import app.cashback.CashbackAvailability
import app.cashback.CashbackBadgeProvider
import app.cashback.CashbackProvider
import com.mimenex.trading.common.analitycs.AnalyticsEvents
import com.mimenex.trading.data.types.cashback.Cashback
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import cashback.item.CashbackItemPresenter
import cashback.item.CashbackItemState
import com.mimenex.trading.modules.cashback.main.CashbackKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import tabs.TabNavigationController
import app.core2.ServerTimeProvider
import app.store.Result2

class CashbackDashboardViewModel(
    val uiStateMapper: CashbackItemPresenter,
    private val serverTimeProvider: ServerTimeProvider,
    private val cashbackUseCase: CashbackProvider,
    private val cashbackAvailabilityUseCase: CashbackAvailability,
    private val cashbackBadgeCounter: CashbackBadgeProvider,
    private val tabNavigationController: TabNavigationController,
    private val cashbackAnalytics: AnalyticsEvents
) : ViewModel(), ContainerHost<Result2<CashbackItemState>, Nothing> {

    override val container: Container<Result2<CashbackItemState>, Nothing> = createStore(this) { observeAvailability() }

    fun onCashbackClick() {
        cashbackAnalytics.trackDashboardClick()
        tabNavigationController.addScreen(CashbackKey("dashboard"))
    }

    /**
     * Time comes from the server clock provider rather than the device clock.
     */
    fun getServerTime(): Long = serverTimeProvider.getServerTimeMs()

    // The cashback item's callbacks reach these under their own names.
    fun onClick() = onCashbackClick()

    fun getCurrentTimeMs(): Long = getServerTime()

    fun updateCashbacks() = loadCashbacks()

    /**
     * Parameter order must match the order of the four flows given to combine in
     * observeAvailability, since the function reference receives their latest values positionally.
     */
    private fun mapState(
        hasRequiredUserStatus: Boolean,
        cashbackPercentages: CashbackPercentages,
        cashbacks: List<Cashback>,
        badgeCount: Int
    ): CashbackItemState = CashbackItemState(
        hasRequiredUserStatus,
        cashbackPercentages,
        cashbacks,
        badgeCount
    )

    private fun observeAvailability() {
        intent {
            // The combined state appears only after all four flows have emitted once; percentages
            // follow the repository, so those that loadCashbacks fetches reach the item.
            combine(
                cashbackAvailabilityUseCase.isGoldStatus,
                cashbackUseCase.percentagesFlow.filterNotNull(),
                cashbackUseCase.cashbacksFlow.filterNotNull(),
                cashbackBadgeCounter.observeCount(),
                ::mapState
            ).collectStates(this)
        }
    }

    fun loadCashbacks() {
        intent {
            // Only a Failure is turned into Loading, keeping its last data; Loading or Success
            // states are left as they are during the reload.
            if (state is Result2.Failure) reduce { Result2.Loading(state.data) }

            // Both reloads run in parallel; the current data is re-emitted once they finish
            coroutineScope {
                // coroutineScope waits for both children, so if either call throws, the sibling is
                // cancelled and the Success step below is skipped.
                launch { cashbackUseCase.reloadCashbacks() }
                launch { cashbackUseCase.refreshCashbacks() }
            }

            // With no data yet, the state is not changed here and stays Loading until the combined
            // flow emits.
            state.data?.let { data -> reduce { Result2.Success(data) } }
        }
    }
}
