/*
 * Reports whether the feature is on by asking FeatureFlags.isEnabled.
 */
package app.dealdetail

import app.flags.FeatureFlags

class FeatureToggleGate(
    private val featureToggle: FeatureFlags,
) {
    fun isEnabled(): Boolean = featureToggle.isEnabled()
}
