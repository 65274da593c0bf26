/*
 * The paywall is available only when the feature toggle, the app-type flag and the remote
 * restriction config all allow it. The app-type check skips the restriction config.
 */
package app.paywall

import WellaRo.FeatureFlag
import app.flags.FeatureToggles

class VipPaywallGate(
    private val featureToggle: FeatureToggles,
    private val appTypeConfig: FeatureFlag,
    private val vipPaywallRestrictionConfig: VipPaywallRestrictionConfig,
) {

    fun isPaywallAvailable(): Boolean =
        featureToggle.isEnabled() && vipPaywallRestrictionConfig.paywallEnabled && appTypeConfig.isEnabled()

    fun isEnabledForAppType(): Boolean = featureToggle.isEnabled() && appTypeConfig.isEnabled()
}
