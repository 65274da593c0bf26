/*
 * Looks up a DeeplinkScenario by key and pairs the key with that scenario's params; an unknown key
 * yields null.
 */
package app.deeplink

class NavigationScenarioRegistry(navigationScenarios: Map<String, DeeplinkScenario>) {

    private val scenarios: Map<String, DeeplinkScenario> = navigationScenarios

    fun resolve(key: String): DeepLinkTarget? {
        val scenario = scenarios[key] ?: return null
        return DeepLinkTarget(key, scenario.params)
    }

}
