package app.whatsnew2

import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeAvailabilityUseCase

class ReviewerModeChecker(
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeAvailabilityUseCase
) {
    /**
     * True only when the remote flag is on and the user is not a reviewer.
     */
    fun isReviewerModeEnabled(): Boolean =
        remoteConfigLoader.isWhatsNewEnabled() && reviewerModeAvailabilityUseCase.isNotReviewer
}

/** The name the what's-new presenter and DI give this availability check. */
typealias WhatsNewAvailabilityConfig = ReviewerModeChecker
