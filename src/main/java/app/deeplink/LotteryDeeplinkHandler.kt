/*
 * Sends a deep link to the lottery tab and ignores the link's contents.
 */
package app.deeplink

import app.navigation.Navigation
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class LotteryDeeplinkHandler(
    private val tabNavigationController: TabNavigationController,
) : DeeplinkHandler {

    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.selectTab(Navigation.TabType.LOTTERY)
    }

    override suspend fun isAvailable(): Boolean {
        // The availability check prepares the lottery tab as a side effect, and the answer is
        // always true whatever that call does.
        tabNavigationController.prepareTab(Navigation.TabType.LOTTERY)
        return true
    }
}
