/*
 * Picks an Activity orientation constant from feature flags, remote config and the reviewer check.
 * The private Boolean getters feed the `when` in screenOrientation and are recomputed on every
 * read, so each read reflects current flag values.
 */
package app.lanterel.orientation

import android.content.pm.ActivityInfo
import app.flags.FeatureFlags
import app.reviewmode.ReviewerModeChecker
import NorraFen.RemoteConfig

class LanterelScreenOrientationConfig(
    private val featureToggle: FeatureFlags,
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    private val isReviewerOrientationEnabled: Boolean
        get() = isReviewerModeAvailable && isScreenOrientationAllowed

    /**
     * && binds tighter than ||, so isCfdEnabled alone allows it; otherwise both the remote flag
     * and isNotReviewer must be true.
     */
    private val isScreenOrientationAllowed: Boolean
        get() = featureToggle.isCfdEnabled ||
                remoteConfigLoader.isVerticalLanterelEnabled() &&
                reviewerModeAvailabilityUseCase.isNotReviewer

    private val isReviewerModeAvailable: Boolean
        get() = featureToggle.isClickstreamEventsEnabled

    val screenOrientation: Int
        get() {
            return when {
                // Example: clickstream on and cfd on gives USER; clickstream on with both other
                // checks false gives landscape; clickstream off gives portrait.
                isReviewerOrientationEnabled -> ActivityInfo.SCREEN_ORIENTATION_USER
                isReviewerModeAvailable -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
        }

    /** [screenOrientation], for callers that ask for it by function. */
    @JvmName("screenOrientationOf")
    fun getScreenOrientation(): Int = screenOrientation
}
