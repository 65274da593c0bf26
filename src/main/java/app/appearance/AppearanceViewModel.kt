package app.appearance

import androidx.lifecycle.ViewModel
import appicon.AppIcon
import appicon.AppIconManager
import cashier.CashierViewModels
import flow.distinctUntilChanged
import mvi.CoroutineJob
import mvi.ScopeOwner
import app.status.StatusViewModel
import store.createStore
import ui.appearance.AppearanceMapper
import ui.appearance.AppearanceState

class AppearanceViewModel(
    val uiStateMapper: AppearanceMapper,
    private val statusUseCase: StatusViewModel,
    private val upgradeToVipCashierLauncher: CashierViewModels,
    private val unseenAppearanceUseCase: UnseenAppearanceUseCase,
    private val appIconUseCase: AppIconManager,
) : ViewModel(), ScopeOwner {
    // On creation: mark the appearance screen as seen, then start following the user status.
    private val coffeeJob = createStore(
        AppearanceState(
            userStatus = statusUseCase.requireUserStatus(),
            availableAppIcons = AppIcon.entries,
            selectedAppIcon = appIconUseCase.getCurrentAppIcon(),
        )
    ) {
        unseenAppearanceUseCase.markSeenIfAvailable()
        observeAppIcon()
    }

    override val uiStateFlow: CoroutineJob
        get() = coffeeJob

    fun updateAppIcon(appIcon: AppIcon) {
        suspended {
            appIconUseCase.selectAppIcon(appIcon)
            // The state changes only after selectAppIcon returns, so if selection throws, the
            // previously selected icon stays in the state.
            reduceState { state.copy(selectedAppIcon = appIcon) }
        }
    }

    fun loadAppearance() {
        suspended {
            upgradeToVipCashierLauncher.openCashier("appearance")
        }
    }

    private fun observeAppIcon() {
        suspended {
            // distinctUntilChanged drops consecutive equal statuses, so the state is reduced only
            // when the status actually changes. The initial state already holds the value from
            // requireUserStatus().
            statusUseCase.userStatusFlow.distinctUntilChanged()
                .collect { updatedStatus ->
                    reduceState {
                        state.copy(userStatus = updatedStatus)
                    }
                }
        }
    }
}
