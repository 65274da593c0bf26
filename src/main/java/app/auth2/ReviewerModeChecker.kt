/*
 * Decides whether reviewer mode is available by combining a remote config flag with the same-named
 * app.reviewmode checker, imported under an alias.
 */
package app.auth2

import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker as ReviewerModeAvailabilityUseCase

class ReviewerModeChecker(
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
) {
    fun isReviewerModeAvailable(): Boolean {
        // Both conditions must hold; if remote config disables two-factor auth, the short-circuit
        // skips the isNotReviewer check entirely.
        return !remoteConfigLoader.isTwoFactorAuthDisabled() && reviewerModeAvailabilityUseCase.isNotReviewer
    }
}
