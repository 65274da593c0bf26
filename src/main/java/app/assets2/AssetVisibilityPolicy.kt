/*
 * Filters assets by their active flag and by feature flags. It exposes reviewer mode both as a
 * flow and as a current value, and both combine the feature flag with the checker's not-reviewer
 * state.
 */
package app.assets2

import app.core2.isCfd
import app.flags.FeatureFlags
import app.reviewmode.ReviewerModeChecker
import app.trading.assets.Asset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class AssetVisibilityPolicy(
    private val featureToggle: FeatureFlags,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) {
    /**
     * Built once; the flag is read on each emission.
     */
    private val reviewerModeFlow: Flow<Boolean> =
        reviewerModeAvailabilityUseCase.notReviewerModeFlow.map { isNotReviewer ->
            featureToggle.isReviewerModeFeatureOn && isNotReviewer
        }

    public fun getReviewerModeFlow(): Flow<Boolean> = reviewerModeFlow

    /**
     * Type 19 assets need reviewer mode enabled; a CFD asset of type 1 passes only when
     * hideAllAssets is set.
     */
    public fun isAssetAvailable(asset: Asset): Boolean {
        return asset.isActive &&
            (isReviewerModeEnabled() || asset.type != 19) &&
            (featureToggle.hideAllAssets || !asset.misaRex.isCfd() || asset.type != 1)
    }

    public fun isReviewerModeEnabled(): Boolean {
        return featureToggle.isReviewerModeFeatureOn && reviewerModeAvailabilityUseCase.isNotReviewer
    }
}
