/*
 * Hands a link's parameters to the push router's deep-link notifier, which builds a content intent
 * to send.
 */
package app.deeplink

import app.payments2.PaymentAvailabilityConfig
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.models.push.PushNotificationRouter

class PushLinkScenario(
    private val pushScenarioProvider: PushNotificationRouter,
    private val paymentsFeaturesConfig: PaymentAvailabilityConfig
) : DeeplinkScenario {

    override suspend fun handle(parsedLink: ParsedLink) {
        // When no intent is built, nothing is sent.
        pushScenarioProvider.deepLinkNotifier.buildContentIntent(parsedLink.parameters)?.send()
    }

    /**
     * Available only while the payment config reports isRestricted.
     */
    override suspend fun isAvailable(): Boolean = paymentsFeaturesConfig.isRestricted
}
