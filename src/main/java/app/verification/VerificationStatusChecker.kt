package app.verification

import app.reviewmode.ReviewerModeChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import verification.UserVerificationTracker
import verification.VerificationState

/**
 * Decides whether verification is available: the user is not a reviewer
 * (as reported by [ReviewerModeChecker]) and their verification
 * status is not NOT_REQUESTED.
 */
class VerificationStatusChecker(
    private val verificationStatusRepository: UserVerificationTracker,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) {
    /**
     * Emits `true` for every status update where the user is not a reviewer
     * and the verification status is not NOT_REQUESTED.
     */
    fun observeVisibility(): Flow<Boolean> =
        verificationStatusRepository.statusFlow.map { status -> status != null && isStatusEligible(status) }

    /**
     * Synchronous form of [observeVisibility] using the current status.
     * Returns false when there is no status.
     */
    fun isVerificationEligible(): Boolean {
        // With no status the result is false, and the reviewer check is not consulted.
        val status = verificationStatusRepository.statusFlow.value ?: return false
        return isStatusEligible(status)
    }

    /**
     * Reviewer mode is read again for each status, so a change in it shows in observeVisibility
     * only when the next status is emitted.
     */
    private fun isStatusEligible(status: VerificationState): Boolean =
        reviewerModeAvailabilityUseCase.isNotReviewer && status != VerificationState.NOT_REQUESTED
}
