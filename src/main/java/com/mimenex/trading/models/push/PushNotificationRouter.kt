/*
 * Provides the direct and deep-link notifiers, both built on the same notification manager.
 * getScenario looks up a link parser for a scenario name in a fixed map of five entries.
 */
package com.mimenex.trading.models.push

import notifications.PushNotificationManager

class PushNotificationRouter(
    pushNotificationManager: PushNotificationManager
) {

        companion object {
            private const val SCENARIO_WEB = "web"
            private const val SCENARIO_TRANSACTIONS = "transactions"
            private const val SCENARIO_TOURNAMENTS = "tournaments"
            private const val SCENARIO_PAYMENT = "payment"
            private const val SCENARIO_WHATSNEW = "whatsnew"
        }

    val directNotifier: DirectPushNotifier = DirectPushNotifier(pushNotificationManager)
    val deepLinkNotifier: DeepLinkPushHandler = DeepLinkPushHandler(pushNotificationManager)

    private val scenarios = mapOf<String, LinkParser>(
        SCENARIO_WEB to WebLinkParser(),
        SCENARIO_TRANSACTIONS to TransactionLinkParser(),
        SCENARIO_TOURNAMENTS to TournamentLinkParser(),
        SCENARIO_PAYMENT to PaymentLinkParser(),
        SCENARIO_WHATSNEW to WhatsNewLinkParser()
    )

    /**
     * Lookup is exact and case-sensitive, so "Web" or an unknown name returns null.
     */
    fun getScenario(scenarioName: String): LinkParser? = scenarios[scenarioName]
}
