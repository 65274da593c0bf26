/*
 * Turns a push payload map into a parsed link: the target value picks a scenario from the router,
 * that scenario parses the whole map, and an unknown target is reported before null is returned.
 */
package app.deeplink

import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.models.push.LinkParser
import com.mimenex.trading.models.push.PushNotificationRouter
import com.mimenex.trading.models.push.buildDeepLink

class PushDeeplinkResolver(private val pushScenarioProvider: PushNotificationRouter) {

    private fun reportUnresolved(link: Map<String, String>, pushScenario: LinkParser?) {
        if (pushScenario == null) {
            val deepLink = buildDeepLink(link)
            DeeplinkErrorReporter.reportPushScenarioNotFound(deepLink, "push")
        }
    }

    fun resolve(link: Map<String, String>): ParsedLink? {
        // A payload without a target key yields null with no error report.
        val target = link["target"] ?: return null
        val pushScenario = pushScenarioProvider.getScenario(target)
        reportUnresolved(link, pushScenario)
        return pushScenario?.parse(link)
    }

    companion object
}

/** The name DeeplinkFactory gives the push link resolver. */
typealias PushParser = PushDeeplinkResolver
