/*
 * Handles a deeplink by opening the help center without reading the link, and reports itself
 * available only when the launcher is enabled.
 */
package app.deeplink

import com.mimenex.trading.data.types.ParsedLink
import help.article.HelpCenterLauncher

internal class HelpCenterDeeplinkHandler(
    private val helpCenterLauncher: HelpCenterLauncher,
) : DeeplinkHandler {
    override suspend fun handle(parsedLink: ParsedLink) {
        helpCenterLauncher.openHelpCenter()
    }

    override suspend fun isAvailable(): Boolean {
        return helpCenterLauncher.isEnabled()
    }
}
