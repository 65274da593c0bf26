/*
 * Builds the splash article link from the configured help center base URL, opens it, then logs a
 * click tagged with the help center source. The isEnabled check lets callers decide whether to use
 * this path.
 */
package app.playservices

import com.mimenex.trading.common.analitycs.AnalyticsTracker
import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import help.article.HelpCenterUrlBuilder

class HelpCenterUseCase(
    private val appAnalytics: AnalyticsTracker,
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val helpCenterLauncher: HelpCenterLauncher,
    private val helpCenterUrlBuilder: HelpCenterUrlBuilder
) {
    fun openHelpCenter() {
        val baseUrl = helpCenterConfig.getHelpCenterUrl()
        val link = helpCenterUrlBuilder.buildSplashArticleUrl(baseUrl)
        helpCenterLauncher.openUrl(link)
        // The click is tracked only after openUrl returns, with the same event name that the
        // install page path uses.
        appAnalytics.trackGmsInstallMessageClick("help_center")
    }

    fun isEnabled(): Boolean = helpCenterConfig.isHelpCenterAvailable()
}
