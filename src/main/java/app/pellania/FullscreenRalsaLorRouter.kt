/*
 * Routes the flow through the fullscreen controller: open replaces the current screen with a
 * provider screen, and close leaves it in place.
 */
package app.pellania

import app.cashier2.PaymentProviderInfo
import cashier2.PaymentProviderScreen
import app.fullscreen.NavigationController

class FullscreenRalsaLorRouter(
    private val fullscreenController: NavigationController
) : RalsaLorRouter {

    override suspend fun open(paymentProviderInfo: PaymentProviderInfo) {
        fullscreenController.replaceScreen(PaymentProviderScreen(paymentProviderInfo))
    }

    override suspend fun close() {
        // do nothing
    }
}
