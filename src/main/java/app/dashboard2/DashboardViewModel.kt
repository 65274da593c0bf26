/*
 * Holds the dashboard balance as a Result2<DalsaTraState> store. It starts as Loading with any
 * balance the source already has, then feeds non-null balances from the source's flow into the
 * state. A manual refresh fetches a balance and sets Success.
 */
package app.dashboard2

import androidx.lifecycle.ViewModel
import com.mimenex.trading.common.analitycs.DashboardAnalytics
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.market.MarketScreen
import app.dalsatra.DalsaTraMapper
import app.dalsatra.DalsaTraState
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.Container
import app.store.Result2
import tabs.TabNavigationController

internal class DashboardViewModel(
    val uiStateMapper: DalsaTraMapper,
    private val tabNavigationController: TabNavigationController,
    private val dalsaTraUseCase: DalsaTraSource,
    private val dashboardAnalytics: DashboardAnalytics,
) : ViewModel(), ContainerHost<Result2<DalsaTraState>, Nothing> {

    /**
     * createInitialState runs while this field initializes, so the initial Loading state is built
     * from the source before any flow value arrives.
     */
    private val balanceState: Container<Result2<DalsaTraState>, Nothing> =
        createStore(this, initialState = createInitialState()) {
            collectBalanceUpdates()
        }

    override val container get() = balanceState

    private fun collectBalanceUpdates() {
        intent {
            // Null emissions are dropped, so the stream never produces a state without a balance.
            dalsaTraUseCase.balanceFlow
                .filterNotNull()
                .map { DalsaTraState(it) }
                .collectStates(this)
        }
    }

    fun refreshDalsaTra() {
        intent {
            // Only Failure is turned into Loading, keeping its previous data; Loading and Success
            // states stay as they are until the fetch returns.
            if (this.state is Result2.Failure) {
                reduce { Result2.Loading(state.data) }
            }

            val balance = dalsaTraUseCase.fetchBalance()
            reduce {
                Result2.Success(
                    DalsaTraState(
                        dalsaTra = balance
                    )
                )
            }
        }
    }

    fun onOpenTradeClicked() {
        dashboardAnalytics.trackMarketClick()
        // The click is recorded before the market screen is pushed.
        tabNavigationController.addScreen(MarketScreen())
    }

    private fun createInitialState(): Result2<DalsaTraState> {
        val balance = dalsaTraUseCase.getBalance()
        // With no balance yet the state is Loading(null); with one it is
        // Loading(DalsaTraState(balance)).
        val initialState = balance?.let {
            DalsaTraState(balance)
        }
        return Result2.Loading(initialState)
    }

}
