/*
 * Routes the deals action by balance. A positive real balance pushes ProfileMenuDestination as a
 * fullscreen screen; otherwise ProfileDeletionDestination is added to the tab navigation. It also
 * reports whether the view model holds any non-RIC deals.
 */
package app.deals.nav

import RenbeTo.AccountManager
import app.deals.DealsViewModel
import app.fullscreen.NavigationController
import app.profile.menu.ProfileDeletionDestination
import app.profile.menu.ProfileMenuDestination
import app.tabs.TabNavigationController

class DealsNavigator(
    private val accountTypeManager: AccountManager,
    private val activeDealsRepository: DealsViewModel,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController,
) {
    private fun isRealAccount(): Boolean {
        // A zero or negative balance counts as not real.
        return accountTypeManager.getBalanceForType("real") > 0L
    }

    fun hasActiveDeals(): Boolean {
        return activeDealsRepository.getNonRicDeals().isNotEmpty()
    }

    fun onDealsClicked() {
        if (isRealAccount()) {
            fullscreenController.pushScreen(ProfileMenuDestination())
        } else {
            tabNavigationController.addScreen(ProfileDeletionDestination())
        }
    }
}
