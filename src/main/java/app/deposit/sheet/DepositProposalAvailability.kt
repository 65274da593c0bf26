package app.deposit.sheet

import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker

class DepositProposalAvailability(
    private val remoteConfigLoader: RemoteConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    /**
     * Both must hold: remote config enables the sign-up deposit offer, and the user is not a reviewer.
     */
    fun isDepositProposalAvailable(): Boolean {
        return remoteConfigLoader.isSignUpDepositOfferEnabled() && reviewerModeAvailabilityUseCase.isNotReviewer
    }
}
