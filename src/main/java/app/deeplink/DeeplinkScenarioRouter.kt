/*
 * Picks a deep-link scenario by the link's first path segment; links with no segments or an
 * unmapped segment get null.
 */
package app.deeplink

import com.mimenex.trading.data.types.ParsedLink

class DeeplinkScenarioRouter(private val navigationScenarios: Map<String, DeeplinkScenario>) {
    fun findScenario(parsedLink: ParsedLink): DeeplinkScenario? =
        if (parsedLink.pathSegments.isNotEmpty()) navigationScenarios[parsedLink.pathSegments.first()]
        else null
}
