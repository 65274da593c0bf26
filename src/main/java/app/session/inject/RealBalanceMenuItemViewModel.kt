/*
 * Backs a balance menu entry with a store whose state holds a balance, starting from
 * realBalanceUseCase.getRealBalanceValue() and then replaced by each value that
 * realBalanceUseCase.accounts emits. A click logs to one of two analytics objects, chosen by the
 * assisted from string, and then pushes a BalanceScreenTab. Instances come from provide, which
 * builds the view model key from from and the class name.
 */
package app.session.inject

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.balance.BalanceMenuItemMapper
import app.balance.RealBalanceMenuItemState
import app.balance.ui.BalanceScreenTab
import balance.BalanceViewModel
import app.tabs.TabNavigationController
import appicon.store.createStore
import com.mimenex.trading.common.analitycs.MainScreenAnalytics
import com.mimenex.trading.common.analitycs.ProfileStatusAnalytics
import compose.ext.HashKeyToString
import compose.ext.assistedViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import viewmodel.factory.AssistedFactory

class RealBalanceMenuItemViewModel @AssistedInject constructor(
    @Assisted private val from: String,
    val uiStateMapper: BalanceMenuItemMapper,
    private val realBalanceUseCase: BalanceViewModel,
    private val tabNavigationController: TabNavigationController,
    private val dashboardAnalytics: MainScreenAnalytics,
    private val profileStatusesAnalytics: ProfileStatusAnalytics,
) : ViewModel(), ContainerHost<RealBalanceMenuItemState, Nothing> {
    /**
     * The initial state is read synchronously while this property is initialized, and
     * observeBalance is passed in the block given to createStore.
     */
    override val container: Container<RealBalanceMenuItemState, Nothing> = createStore(createBalanceState()) {
        observeBalance()
    }

    fun onActionClicked() {
        // Only "dashboard" and "profile_statuses" log a click; any other from value skips
        // analytics but still navigates.
        when (from) {
            "dashboard" -> dashboardAnalytics.trackBalanceClick()
            "profile_statuses" -> profileStatusesAnalytics.trackBalanceClick()
        }
        tabNavigationController.addScreen(BalanceScreenTab())
    }

    private fun observeBalance() {
        intent {
            // Each emitted amount replaces the whole state with a new RealBalanceMenuItemState
            // built from that amount.
            realBalanceUseCase.accounts.collect { amount ->
                reduce { RealBalanceMenuItemState(balance = amount) }
            }
        }
    }

    private fun createBalanceState() = RealBalanceMenuItemState(
        balance = realBalanceUseCase.getRealBalanceValue(),
    )

    @dagger.assisted.AssistedFactory
    interface Factory : AssistedFactory {
        fun create(from: String): RealBalanceMenuItemViewModel
    }

    companion object {
        @Composable
        fun provide(from: String): RealBalanceMenuItemViewModel {
            return assistedViewModel(
                factoryClass = Factory::class.java,
                viewModelClass = RealBalanceMenuItemViewModel::class.java,
                key = arrayOf(from).joinToString(transform = HashKeyToString) +
                    RealBalanceMenuItemViewModel::class.java.canonicalName,
            ) { factory -> factory.create(from) }
        }
    }
}
