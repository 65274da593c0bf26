/*
 * Opens the trades-history help center page, logs the opening to analytics, and reports whether
 * the help center is available.
 */
package app.trades.ui

import com.mimenex.trading.common.analitycs.AnalyticsTracker
import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import help.article.HelpCenterUrlBuilder

class TradesHelpCenterUseCase(
    private val appAnalytics: AnalyticsTracker,
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val helpCenterLauncher: HelpCenterLauncher,
    private val helpCenterUrlBuilder: HelpCenterUrlBuilder,
) {

    fun openHelpCenter() {
        val url = helpCenterUrlBuilder.buildTradesHistoryUrl(helpCenterConfig.getHelpCenterUrl())
        helpCenterLauncher.openUrl(url)
        // Tracking happens after the launch call, tagged "trades"; openHelpCenter does not check
        // availability first.
        appAnalytics.trackHelpCenterOpen("trades")
    }

    fun isHelpCenterAvailable(): Boolean {
        return helpCenterConfig.isHelpCenterAvailable()
    }
}
