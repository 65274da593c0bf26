/*
 * Opens the market screen in the dashboard tab, and reports itself available based on the first
 * value the market availability flow emits, even when that value is false.
 */
package app.deeplink

import app.market.MarketScreen
import app.navigation.Navigation
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.market.MarketAvailabilityChecker
import kotlinx.coroutines.flow.first

class DashboardDeeplinkHandler(
  private val tabNavigationController: TabNavigationController,
  private val marketAvailabilityUseCase: MarketAvailabilityChecker
) : DeeplinkHandler {

  override suspend fun isAvailable(): Boolean = marketAvailabilityUseCase.observeMarketAvailable().first()

  override suspend fun handle(parsedLink: ParsedLink) {
    val tab = Navigation.TabType.DASHBOARD
    // If the dashboard tab cannot be selected, the link is dropped without any feedback.
    if (tabNavigationController.canSelectTab(tab)) tabNavigationController.showScreen(MarketScreen(), tab)
  }
}
