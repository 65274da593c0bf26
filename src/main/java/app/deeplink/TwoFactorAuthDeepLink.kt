/*
 * Handles a deep link by showing the bonus list. If the bonuses tab can be selected, the
 * controller switches to it. Otherwise the bonus list screen is shown on the account tab. The link
 * is offered only while the payments config reports restricted.
 */
package app.deeplink

import app.bonus3.BonusListFragmentProvider
import app.navigation.TabType
import app.payments2.PaymentAvailabilityConfig
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class TwoFactorAuthDeepLink(
    private val tabNavigationController: TabNavigationController,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig
) : DeeplinkScenario {

    override suspend fun handle(parsedLink: ParsedLink) {
        if (tabNavigationController.canSelectTab(TabType.BONUSES)) {
            tabNavigationController.selectTab(TabType.BONUSES)
        } else {
            tabNavigationController.showScreen(BonusListFragmentProvider(), TabType.ACCOUNT)
        }
    }

    override suspend fun isAvailable(): Boolean = paymentsAvailabilityConfig.isRestricted
}
