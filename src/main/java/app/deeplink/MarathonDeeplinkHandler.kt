/*
 * Sends a deep link to the marathon tab, and the link's contents are not read.
 */
package app.deeplink

import app.navigation.Navigation
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

internal class MarathonDeeplinkHandler(
    private val tabNavigationController: TabNavigationController,
) : DeeplinkHandler {

    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.selectTab(Navigation.TabType.MARATHON)
    }

    override suspend fun isAvailable(): Boolean {
        // Checking availability prepares the marathon tab as a side effect and then always returns
        // true.
        tabNavigationController.prepareTab(Navigation.TabType.MARATHON)
        return true
    }
}
