/*
 * Deep-link scenario that is always available and answers any link, ignoring its parameters, by
 * selecting the account tab.
 */
package app.deeplink

import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class AccountScenario(
    private val tabNavigationController: TabNavigationController
) : DeeplinkScenario {

    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.selectTab(TabType.ACCOUNT)
    }

    override suspend fun isAvailable(): Boolean = true
}
