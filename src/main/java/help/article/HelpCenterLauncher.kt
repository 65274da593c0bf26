package help.article

import app.browser.tabs.CustomTabsLauncher

class HelpCenterLauncher internal constructor(
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val helpCenterUrlBuilder: HelpCenterUrlBuilder,
    private val chromeCustomTabController: CustomTabsLauncher
) {

    /**
     * Checks if the Help Center is enabled.
     * @return `true` if the Help Center is enabled, `false` otherwise.
     */
    fun isEnabled() = helpCenterConfig.isHelpCenterAvailable()

    /**
     * Opens the Help Center URL using a Custom Tab.
     * The URL is determined by the [resolveUrl] method.
     */
    fun openHelpCenter() {
        // Resolved on each call, so it reflects the latest locale's URL.
        val url = resolveUrl()
        openUrl(url)
    }

    /**
     * Opens the provided Help Center URL using a Custom Tab.
     * @param url The URL to open.
     */
    fun openUrl(url: String) {
        chromeCustomTabController.openUrl(url)
    }

    /**
     * Resolves the Help Center URL to be opened.
     * If the Help Center is enabled, it constructs the URL using the [helpCenterUrlBuilder] and the
     * URL from the [helpCenterConfig].
     * Otherwise, it returns the Help Center URL directly from the [helpCenterConfig].
     * @return The resolved Help Center URL.
     */
    private fun resolveUrl(): String {
        // Enabled implies a non-blank URL, so only a usable URL reaches the builder.
        return if (isEnabled()) {
            val defaultUrl = helpCenterConfig.getHelpCenterUrl()
            helpCenterUrlBuilder.buildDefaultAppUrl(defaultUrl)
        } else {
            // Help Center is disabled here, so this may be an empty string.
            helpCenterConfig.getHelpCenterUrl()
        }
    }
}
