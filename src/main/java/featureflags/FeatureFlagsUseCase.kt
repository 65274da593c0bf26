package featureflags

import app.flags.FeatureFlags

/**
 * Answers whether a [FeatureFlag] is on. The build's [FeatureFlags] are taken for symmetry with
 * the other flag readers; the named flags here carry their own build-time values.
 */
class FeatureFlagsUseCase(@Suppress("unused") featureFlags: FeatureFlags) {

    fun isEnabled(flag: FeatureFlag): Boolean = flag.enabledByDefault
}
