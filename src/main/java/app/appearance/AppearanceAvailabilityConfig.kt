package app.appearance

import app.flags.FeatureFlags

/** Whether the build offers the appearance (app icon) settings at all. */
class AppearanceAvailabilityConfig(private val featureToggle: FeatureFlags) {

    fun isEnabled(): Boolean = featureToggle.isEnabled()
}
