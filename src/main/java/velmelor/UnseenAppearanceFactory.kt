/*
 * Combines appearance prefs with the availability gate into an unseen appearance use case, which
 * AppearanceModule's badge count provider factory accepts.
 */
package velmelor

import app.appearance.AppearanceAvailabilityGate
import app.appearance.AppearancePrefs
import app.appearance.UnseenAppearanceUseCase

object UnseenAppearanceFactory {
    fun createUnseenAppearance(
        appearancePrefs: AppearancePrefs,
        appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
    ): UnseenAppearanceUseCase = UnseenAppearanceUseCase(
        appearancePrefs,
        appearanceAvailabilityUseCase,
    )
}
