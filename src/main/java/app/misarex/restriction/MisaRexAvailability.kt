/*
 * Answers whether each trading tool can be offered by combining feature flags, remote config,
 * reviewer status and the app config. Each check reads current values on every call and caches
 * nothing.
 */
package app.misarex.restriction

import NorraFen.RemoteConfig
import app.auth.ConfigRepositories
import app.flags.FeatureFlags
import app.reviewmode.ReviewerModeChecker
import com.mimenex.trading.data.types.Config.MisaRex

class MisaRexAvailability(
    private val featureToggle: FeatureFlags,
    private val fttRestrictionConfig: FttRestriction,
    private val configRepository: ConfigRepositories,
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) {
    /**
     * All three conditions must hold; any single false gives false.
     */
    fun isCfdAvailable(): Boolean = featureToggle.isCfdFeatureEnabled
            && remoteConfigLoader.isDrtEnabled()
            && reviewerModeAvailabilityUseCase.isNotReviewer

    /**
     * This check uses isCfdEnabled rather than isDrtEnabled and has no reviewer check.
     */
    fun isFallbackAvailable(): Boolean = featureToggle.isFallbackFeatureEnabled
            && remoteConfigLoader.isCfdEnabled()

    fun isOptionAvailable(): Boolean {
        // The conditions short-circuit, so requireConfig is only reached when the option flag and
        // FTT are both enabled.
        return featureToggle.isOptionFeatureEnabled
                && fttRestrictionConfig.isFttEnabled
                && configRepository.requireConfig().tradingTools.contains(MisaRex.OPTION.value)
    }
}
