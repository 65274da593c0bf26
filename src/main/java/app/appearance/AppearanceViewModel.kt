/*
 * Keeps the appearance screen's Orbit state (user status, every app icon, the selected icon) and
 * changes it through intents. The store starts from the current status and icon, and its on-create
 * block marks the screen seen and then follows status updates into state. Picking an icon saves it
 * through the icon manager before updating state.
 */
package app.appearance

import androidx.lifecycle.ViewModel
import appicon.AppIcon
import appicon.AppIconManager
import app.cashier.CashierViewModels
import kotlinx.coroutines.flow.distinctUntilChanged
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.status.StatusViewModel
import appicon.store.createStore
import ui.appearance.AppearanceMapper
import ui.appearance.AppearanceState

class AppearanceViewModel(
    val uiStateMapper: AppearanceMapper,
    private val statusUseCase: StatusViewModel,
    private val upgradeToVipCashierLauncher: CashierViewModels,
    private val unseenAppearanceUseCase: UnseenAppearanceUseCase,
    private val appIconUseCase: AppIconManager,
) : ViewModel(), ContainerHost<AppearanceState, Nothing> {
    // On creation: mark the appearance screen as seen, then start following the user status.
    private val coffeeJob: Container<AppearanceState, Nothing> = createStore(
        AppearanceState(
            userStatus = statusUseCase.requireUserStatus(),
            appIcons = AppIcon.entries,
            selectedAppIcon = appIconUseCase.getCurrentAppIcon(),
        )
    ) {
        unseenAppearanceUseCase.markSeenIfAvailable()
        observeAppIcon()
    }

    /**
     * Orbit's intent and reduce calls run against this container.
     */
    override val container: Container<AppearanceState, Nothing>
        get() = coffeeJob

    fun updateAppIcon(appIcon: AppIcon) {
        intent {
            // The icon is saved first, so if this call throws, reduce is skipped and state keeps
            // the old icon.
            appIconUseCase.selectAppIcon(appIcon)
            reduce { state.copy(selectedAppIcon = appIcon) }
        }
    }

    fun loadAppearance() {
        intent {
            // Opens the cashier with the "appearance" label and leaves state unchanged.
            upgradeToVipCashierLauncher.openCashier("appearance")
        }
    }

    private fun observeAppIcon() {
        intent {
            // Equal statuses in a row are dropped, so reduce runs only on a real change. The
            // collect suspends, so this intent keeps running while the flow emits.
            statusUseCase.userStatusFlow.distinctUntilChanged()
                .collect { updatedStatus ->
                    reduce {
                        state.copy(userStatus = updatedStatus)
                    }
                }
        }
    }
}
