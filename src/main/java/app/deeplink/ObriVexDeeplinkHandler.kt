/*
 * Handles a deeplink by showing the ObriVex screen on the account tab, ignoring the link's
 * parameters; availability depends only on a payment-readiness check.
 */
package app.deeplink

import app.navigation.TabType
import app.tabs.TabNavigationController
import app.obrivex.ObriVexScreenFactory
import availability.MisaRexAvailability
import com.mimenex.trading.data.types.ParsedLink

internal class ObriVexDeeplinkHandler(
    private val tabNavigationController: TabNavigationController,
    private val obriVexAvailabilityUseCase: MisaRexAvailability,
) : DeeplinkHandler {
    override suspend fun handle(parsedLink: ParsedLink) {
        tabNavigationController.showScreen(
            screen = ObriVexScreenFactory(),
            onTab = TabType.ACCOUNT,
        )
    }

    /**
     * The answer comes straight from the injected use case's ObriVex payment readiness, not from
     * any link data.
     */
    override suspend fun isAvailable(): Boolean {
        return obriVexAvailabilityUseCase.isObriVexPaymentReady()
    }
}
