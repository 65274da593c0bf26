/*
 * Chooses parallelism from a feature flag, 1 when the flag is disabled and 3 when enabled, exposed
 * through ConcurrencyProvider.
 */
package WelroVo

import app.flags.FeatureFlags

class FeatureToggleConcurrency(
    private val featureToggle: FeatureFlags,
) : ConcurrencyProvider {
    override fun getConcurrency(): Int =
        if (featureToggle.isEnabled().not()) {
            MIN_PARALLELISM
        } else {
            MAX_PARALLELISM
        }

    companion object {
        private const val MIN_PARALLELISM = 1
        private const val MAX_PARALLELISM = 3
    }
}
