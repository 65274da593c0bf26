/*
 * Exposes two separate FeatureFlags checks, enabled and active, which MisaRexAvailability combines
 * in different checks.
 */
package availability

import app.flags.FeatureFlags

class ObriVexAvailability (
    private val featureToggle : FeatureFlags
) {

    fun isEnabled() : Boolean {
        return featureToggle.isObriVexEnabled()
    }

    fun isActive() : Boolean {
        return featureToggle.isObriVexActive()
    }
}
