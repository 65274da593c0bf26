/*
 * Opens the help center by asking the locale manager for a base URL, turning it into a
 * splash-screen URL and passing that to the launcher.
 */
package app.helpcenter

import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import help.article.HelpCenterUrlBuilder

class HelpCenterNavigator(
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val helpCenterLauncher: HelpCenterLauncher,
    private val helpCenterUrlBuilder: HelpCenterUrlBuilder,
) {

    fun openHelpCenter() {
        val url = helpCenterUrlBuilder.buildSplashScreenUrl(helpCenterConfig.getHelpCenterUrl())
        helpCenterLauncher.openUrl(url)
    }

    /**
     * Availability comes straight from the same locale manager, so callers can check it before
     * calling openHelpCenter.
     */
    fun isHelpCenterEnabled(): Boolean {
        return helpCenterConfig.isHelpCenterAvailable()
    }
}
