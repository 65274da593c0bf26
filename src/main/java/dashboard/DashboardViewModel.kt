/*
 * Gives the dashboard screen the user's status as an Orbit store, and sends a status tap to the
 * account tab. The store starts from the status already known, or in loading if there is none.
 * When the store is created, it collects the status flow, drops repeated values, wraps each status
 * in screen state and pushes it into the store.
 */
package dashboard

import androidx.lifecycle.ViewModel
import com.mimenex.trading.common.analitycs.DashboardAnalytics
import com.mimenex.trading.data.types.status.UserStatus
import dashboard.status.DashboardStatusMapper
import dashboard.status.DashboardStatusState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.navigation.TabType
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import org.orbitmvi.orbit.ContainerHost
import app.status.StatusViewModel
import app.store.Result2
import tabs.TabNavigationController

class DashboardViewModel(
    val uiStateMapper: DashboardStatusMapper,
    private val statusUseCase: StatusViewModel,
    private val tabNavigationController: TabNavigationController,
    private val dashboardAnalytics: DashboardAnalytics,
) : ViewModel(), ContainerHost<Result2<DashboardStatusState>, Nothing> {

    /**
     * The initial state is read at construction, before onCreate starts collecting, so the screen
     * can show the known status before the flow emits.
     */
    override val container = createStore(
        viewModel = this,
        initialState = initialUiState(),
        onCreate = { collectStatusFlow() }
    )

    fun openAccountTab() {
        dashboardAnalytics.trackStatusClick()
        tabNavigationController.selectTab(TabType.ACCOUNT)
    }

    private fun collectStatusFlow() {
        intent {
            // distinctUntilChanged skips a status equal to the previous one, so identical state is
            // not pushed again.
            val mappedUiStateFlowCollector = statusUseCase.getUserStatusFlow()
                .distinctUntilChanged()
                .map(::toUiState)

            mappedUiStateFlowCollector.collectStates(this)
        }
    }

    private fun toUiState(userStatus: UserStatus): DashboardStatusState {
        return DashboardStatusState(userStatus = userStatus)
    }

    // Starts from the already known status if there is one, otherwise in loading.
    private fun initialUiState(): Result2<DashboardStatusState> {
        val userStatus: UserStatus = statusUseCase.getUserStatus() ?: return Result2.Loading()
    
        return Result2.Success(toUiState(userStatus))
    }
}
