package app.appearance

import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tracks "unseen" state via a delegated preference-backed property.
 *
 * The [isAppearanceUnseen] property is backed by [MutableStateFlow] through [bindStateFlow]
 * and persists changes to [AppearancePrefs]. [unseenFlow] exposes the same flow for
 * collection.
 */
class AppearanceUnseenBadge(
    private val appearancePrefs: AppearancePrefs,
    private val appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
) {
    /**
     * Seeded from prefs once at construction, so later writes to the prefs made outside this class
     * are not reflected in the flow.
     */
    private val unseenState = MutableStateFlow(appearancePrefs.isAppearanceUnseen)
    val unseenFlow: StateFlow<Boolean> = unseenState

    var isAppearanceUnseen: Boolean by unseenState.asDelegate { newValue ->
        appearancePrefs.isAppearanceUnseen = newValue
    }
        /**
         * Private setter leaves markSeenIfAvailable as the only public way to change the flag.
         */
        private set

    /**
     * Marks the appearance entry as seen, if appearance is available.
     */
    fun markSeenIfAvailable() {
        // When unavailable, the flag stays unchanged and the badge keeps showing as unseen.
        if (appearanceAvailabilityUseCase.isStatusesAvailable()) {
            isAppearanceUnseen = false
        }
    }
}

/** The name the DI factories and the view model give the unseen-appearance state. */
typealias UnseenAppearanceUseCase = AppearanceUnseenBadge
