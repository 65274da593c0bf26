/*
 * Decides whether stories can be shown from a remote-config switch, the current tool and the
 * account type, with one rule shared by one-off and reactive callers.
 */
package app.stories2

import com.mimenex.trading.data.types.Config
import RenbeTo.AccountManager
import app.core2.isDrt
import app.core2.isOption
import app.ui.components2.MisaRexProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class StoriesAvailabilityChecker(
    private val storiesAvailabilityConfig: StoriesAvailabilityConfig,
    private val misaRexObserver: MisaRexProvider,
    private val accountTypeManager: AccountManager
) {
    /**
     * All three must hold: stories enabled in config, the tool passes isOption or isDrt, and the
     * account type is anything but "tournament".
     */
    private fun isStoriesAvailable(misaRex: Config.MisaRex?, accountType: String): Boolean {
        return storiesAvailabilityConfig.isStoriesEnabled() &&
                (misaRex.isOption() || misaRex.isDrt()) &&
                accountType != "tournament"
    }

    fun isStoriesAvailableNow(): Boolean {
        val tool = misaRexObserver.misaRex
        val account = accountTypeManager.currentAccountType
        return isStoriesAvailable(tool, account)
    }

    // Flow-friendly reactive version
    fun observeStoriesAvailable(): Flow<Boolean> {
        // Emits only after both flows have emitted once, then re-checks on each new value from
        // either; repeated account types are dropped first.
        return combine(
            misaRexObserver.toolFlow,
            accountTypeManager.getCurrentAccountTypeState().distinctUntilChanged(),
            ::isStoriesAvailable
        )
    }
}
