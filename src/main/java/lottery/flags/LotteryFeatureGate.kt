/*
 * Reports whether the lottery feature is on by querying the feature flags use case on every call.
 */
package lottery.flags

import featureflags.FeatureFlag
import featureflags.FeatureFlagsUseCase

class LotteryFeatureGate(
    private val featureFlagsUseCase: FeatureFlagsUseCase
) {
    fun isEnabled(): Boolean {
        return featureFlagsUseCase.isEnabled(FeatureFlag.LOTTERY)
    }
}
