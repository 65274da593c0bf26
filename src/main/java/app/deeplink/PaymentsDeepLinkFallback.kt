/*
 * Handles a deep link in two steps: first it switches to the account tab, then it asks the
 * launcher to open the security settings. The link is offered only when the reviewer-mode checker
 * reports availability.
 */
package app.deeplink

import app.auth2.ReviewerModeChecker
import app.auth2.SecuritySettingsLauncher
import app.navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class PaymentsDeepLinkFallback(
    private val twoFactorAuthLauncher: SecuritySettingsLauncher,
    private val tabNavigationController: TabNavigationController,
    private val twoFactorAuthAvailabilityConfig: ReviewerModeChecker
) : DeeplinkScenario {
    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.selectTab(TabType.ACCOUNT)
        twoFactorAuthLauncher.openSecuritySettings()
    }

    override suspend fun isAvailable(): Boolean = twoFactorAuthAvailabilityConfig.isReviewerModeAvailable()
}
