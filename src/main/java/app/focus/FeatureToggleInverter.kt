/*
 * Exposes a feature flag's state both as is and negated.
 */
package app.focus

import app.flags.FeatureFlags

class FeatureToggleInverter(private val featureToggle: FeatureFlags) {
    fun isEnabled(): Boolean = featureToggle.isEnabled()

    fun isDisabled(): Boolean = !isEnabled()
}
