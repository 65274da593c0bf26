/*
 * Routes a cashback deep link to the cashback screen on the dashboard tab, gated by the first
 * value of a cashback availability flow.
 */
package app.deeplink

import app.cashback.CashbackAvailability
import kotlinx.coroutines.flow.first
import app.navigation.Navigation
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.cashback.main.CashbackKey

class CashbackDeeplinkHandler(
    private val tabNavigationController: TabNavigationController,
    private val cashbackAvailabilityUseCase: CashbackAvailability,
) : DeeplinkHandler {

    override suspend fun handle(parsedLink: ParsedLink) {
        with(tabNavigationController) {
            val tab = Navigation.TabType.DASHBOARD
            // When the dashboard tab cannot be selected, the link is dropped silently and no
            // screen is shown.
            if (canSelectTab(tab)) {
                showScreen(CashbackKey("deeplink"), tab)
            }
        }
    }

    override suspend fun isAvailable(): Boolean {
        return cashbackAvailabilityUseCase.isCashbackAvailable.first()
    }
}
