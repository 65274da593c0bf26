/*
 * Turns JSON restriction rules fetched from remote config into a paywall flag. The base class
 * reports restriction changes, and paywallEnabled is the inverse of the latest report. It stays
 * false until the first report.
 */
package app.paywall

import NorraFen.RemoteConfig
import com.google.gson.Gson
import com.mimenex.trading.modules.feature.restriction.JsonFeatureRestriction

class VipPaywallRestrictionConfig(
    gson: Gson,
    private val remoteConfigLoader: RemoteConfig,
) : JsonFeatureRestriction(gson) {

    var paywallEnabled: Boolean = false
        private set

    override fun onRestrictedChanged(isRestricted: Boolean) {
        paywallEnabled = isRestricted.not()
    }

    override fun getRestrictionsJson(): String = remoteConfigLoader.getVipPaywallRestrictionsConfig()
}
