/*
 * Maps feature-flag state to a chip height, checking compact mode before the plain feature case.
 */
package app.calendar.toggle

import app.flags.FeatureFlags

class ChipHeightResolver(
    private val featureToggle: FeatureFlags
) {
    private fun isCompactModeEnabled(): Boolean {
        // Compact mode requires the main feature to be on.
        return featureToggle.isFeatureEnabled() &&
                featureToggle.isCompactModeEnabled()
    }

    private fun isFeatureToggleOn(): Boolean = featureToggle.isFeatureEnabled()

    fun resolveChipHeight(): Int = when {
        isCompactModeEnabled() -> 2
        isFeatureToggleOn() -> 11
        else -> 12
    }
}
