/*
 * Turns incoming scheme links and push payloads into parsed links, logs an analytics event for
 * each, and routes them to a matching scenario. Both sources set pendingLink and then call
 * dispatchPendingLink, which looks up a scenario and runs it on the shared scope. onCreate starts
 * the collectors, and onPause cancels the scope's context.
 */
package app.deeplink

import reporting.ErrorReporter
import app.trading.lifecycle.TradingLifecycleObserver
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.types.ParsedLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DeepLinkHandler(
    private val linkObserver: SchemeLinkProcessor,
    private val scope: CoroutineScope,
    private val appAnalytics: AnalyticsTracker,
    private val navigationScenarioProvider: DeeplinkScenarioRouter,
    private val deepLinkParser: DeeplinkParser,
    private val pushParser: PushDeeplinkResolver,
) : TradingLifecycleObserver {

    /**
     * Holds the most recently parsed link until dispatchPendingLink consumes it; null means there
     * is nothing to route.
     */
    private var pendingLink: ParsedLink? = null

    private fun launchScenario(
        scenario: DeeplinkScenario,
        link: ParsedLink,
    ) {
        scope.launch {
            // When the scenario is unavailable, the raw link text is reported as an invalid
            // deeplink and the link is not handled.
            if (!scenario.isAvailable()) {
                ErrorReporter.report(InvalidDeeplinkException(link.originalLink))
            } else {
                scenario.handle(link)
            }
        }
    }

    private fun parsePushLink(link: Map<String, String>) {
        pendingLink = pushParser.resolve(link)
        appAnalytics.trackPushNotificationOpened(link)
        dispatchPendingLink()
    }

    private fun parseDeepLink(link: String) {
        pendingLink = deepLinkParser.parse(link)
        appAnalytics.trackDeeplinkOpened(link)
        dispatchPendingLink()
    }

    fun dispatchPendingLink() {
        pendingLink?.let { link ->
            val scenario = navigationScenarioProvider.findScenario(link)
            if (scenario != null) {
                launchScenario(scenario, link)
            } else {
                DeeplinkErrorReporter.reportScenarioNotFound(link)
            }
        }
        // Cleared whether or not a scenario matched, so each stored link is dispatched at most
        // once.
        pendingLink = null
    }

    fun observeLinks() {
        // Each flow is collected in its own coroutine, so a collect that never completes on one
        // source does not block the other.
        scope.launch {
            linkObserver.schemeLinks
                .collect { link ->
                    parseDeepLink(link)
                }
        }

        scope.launch {
            linkObserver.linkParams
                .collect { event ->
                    parsePushLink(event)
                }
        }
    }

    override fun onCreate() {
        observeLinks()
        dispatchPendingLink()
    }

    override fun onPause() {
        cancelScope()
    }

    fun cancelScope() {
        // Cancelling the context ends both collectors and any scenario coroutines that are still
        // running.
        scope.coroutineContext.cancel()
    }
}
