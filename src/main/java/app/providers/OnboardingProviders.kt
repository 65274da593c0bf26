/*
 * Returns a new HallOfFamePreferences from its no-argument constructor on every call.
 */
package app.providers

import app.obrivex.HallOfFamePreferences

object OnboardingProviders {
    fun createOnboardingState(): HallOfFamePreferences =
        HallOfFamePreferences()
}
