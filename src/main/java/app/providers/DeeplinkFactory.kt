/*
 * Wires the deeplink pipeline from scenario handlers up to DeepLinkHandler. A String-keyed map of
 * DeeplinkScenario, the type the scenario builders here return, feeds both
 * NavigationScenarioRegistry and DeeplinkScenarioRouter. The registry goes into DeeplinkParser,
 * and PushParser wraps a PushNotificationRouter. DeepLinkHandler then takes the router and both
 * parsers, along with a link observer, scope and analytics. Both fullscreen scenarios wrap a
 * NavigationController from createFullscreenController; passing the same instance lets them drive
 * one controller.
 */
package app.providers

import android.content.Context
import app.deeplink.DeepLinkHandler
import app.deeplink.DeeplinkParser
import app.deeplink.DeeplinkScenario
import app.deeplink.DeeplinkScenarioRouter
import app.deeplink.FullscreenDeeplinkHandler
import app.deeplink.FullscreenPagedDeeplinkHandler
import app.deeplink.NavigationScenarioRegistry
import app.deeplink.NotificationsDeeplinkHandler
import app.deeplink.PushParser
import app.deeplink.SchemeLinkObserver
import app.fullscreen.NavigationController
import app.providers.AppScope
import app.settings.SystemSettingsLauncher
import app.sheet.SheetController
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.models.push.PushNotificationRouter

internal object DeeplinkFactory {
    /**
     * Takes the same map type as createNavigationScenarioProvider, so given one map, registry and
     * router see the same keys.
     */
    fun createDeeplinkProvider(navigationScenarios: Map<String, DeeplinkScenario>) = NavigationScenarioRegistry(navigationScenarios)

    fun createSettingsScenario(
        context: Context,
        systemSettingsLauncher: SystemSettingsLauncher
    ): DeeplinkScenario {
        return NotificationsDeeplinkHandler(context, systemSettingsLauncher)
    }

    fun createLinkStore(): SheetController {
        return SheetController()
    }

    /**
     * Paged counterpart of createFullscreenLinkScenario; both wrap a NavigationController.
     */
    fun createFullscreenScenario(fullscreenController: NavigationController): DeeplinkScenario {
        return FullscreenPagedDeeplinkHandler(fullscreenController)
    }

    fun createNavigationScenarioProvider(navigationScenarios: Map<String, DeeplinkScenario>): DeeplinkScenarioRouter {
        return DeeplinkScenarioRouter(navigationScenarios)
    }

    fun createDeepLinkParser(deeplinkProvider: NavigationScenarioRegistry): DeeplinkParser {
        return DeeplinkParser(deeplinkProvider)
    }

    /**
     * Needs the outputs of createNavigationScenarioProvider, createDeepLinkParser and
     * createPushParser, so those are built first.
     */
    fun createDeepLinkHandler(
        linkObserver: SchemeLinkObserver,
        scope: AppScope,
        appAnalytics: AnalyticsTracker,
        navigationScenarioProvider: DeeplinkScenarioRouter,
        deepLinkParser: DeeplinkParser,
        pushParser: PushParser
    ): DeepLinkHandler {
        return DeepLinkHandler(
            linkObserver,
            scope,
            appAnalytics,
            navigationScenarioProvider,
            deepLinkParser,
            pushParser
        )
    }

    fun createPushParser(pushScenarioProvider: PushNotificationRouter): PushParser {
        return PushParser(pushScenarioProvider)
    }

    /**
     * Build this before either fullscreen scenario, since both take it as input.
     */
    fun createFullscreenController(): NavigationController = NavigationController()

    fun createFullscreenLinkScenario(fullscreenController: NavigationController): DeeplinkScenario {
        return FullscreenDeeplinkHandler(fullscreenController)
    }
}
