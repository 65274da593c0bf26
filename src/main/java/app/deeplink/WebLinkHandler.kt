/*
 * Deeplink scenario that passes the link's url parameter through the host rewriter and opens the
 * result in a custom tab. When the rewriter returns null, it logs a MissingUrlException carrying
 * the original link and selects the LANTEREL tab instead. Availability follows the payment
 * config's isRestricted flag.
 */
package app.deeplink

import app.browser.tabs.CustomTabsLauncher
import app.deeplink.DeeplinkScenario.Keyed
import reporting.ErrorReporter
import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.data.types.ParsedLink

class WebLinkHandler(
    private val webLinkProofreader: deeplink2.UrlHostRewriter,
    private val chromeCustomTabController: CustomTabsLauncher,
    private val paymentsAvailabilityConfig: app.payments2.PaymentAvailabilityConfig,
    private val tabNavigationController: TabNavigationController,
) : DeeplinkScenario {

    override suspend fun isAvailable(): Boolean =
        paymentsAvailabilityConfig.isRestricted

    /**
     * Built only to carry a message into the error report; it is never thrown.
     */
    private class MissingUrlException(message: String) : Throwable(message)

    enum class UrlParam(override val key: String) : Keyed {
        URL("url");
    }

    companion object {}

    override suspend fun handle(parsedLink: ParsedLink) {
        // May be null; it goes to the rewriter unchecked.
        val url = parsedLink.parameters[UrlParam.URL.key]

        // Because let returns its lambda's result, the fallback branch also runs if openUrl
        // returns null.
        webLinkProofreader.rewrite(url)?.let { uri ->
            chromeCustomTabController.openUrl(uri)
        } ?: run {
            ErrorReporter.log(
                MissingUrlException("URL query parameter not found. OriginalLink is ${parsedLink.originalLink}"),
            )
            tabNavigationController.selectTab(TabType.LANTEREL)
        }
    }

    /**
     * Derived from UrlParam, so a new enum entry adds its key here.
     */
    override val params: Set<String>
        get() = UrlParam.values().map { it.key }.toSet()
}
