/*
 * Decides whether tournaments are offered to the user, both as a live flow and as a one-off check.
 * Both paths apply the same rule: payments available, reviewer mode off, the config check passing,
 * and either a non-free status or the tournaments flag on.
 */
package app.tournament4

import app.flags.FeatureFlags
import app.payments2.PaymentAvailability
import app.reviewmode.ReviewerModeChecker
import app.status.StatusViewModel
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class TournamentAvailability(
    private val tournamentsAvailabilityConfig: FttAvailabilityChecker,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
    private val featureToggle: FeatureFlags,
    private val statusUseCase: StatusViewModel
) {
    /**
     * Emits nothing until each of the three sources has emitted once. The config check and the
     * flag are read only when a source emits, so changes to them alone produce no new value.
     */
    val availability: Flow<Boolean> = combine(
        paymentsAvailabilityUseCase.availabilityFlow,
        reviewerModeAvailabilityUseCase.notReviewerModeFlow,
        statusUseCase.userStatusFlow,
        ::isTournamentsAvailable
    )

    /**
     * A null status counts as free, so then only the flag can grant access.
     */
    private fun isTournamentsAvailable(
        isPaymentEnabled: Boolean,
        isReviewerModeDisabled: Boolean,
        userStatus: UserStatus?
    ): Boolean = tournamentsAvailabilityConfig.isFttAllowed() &&
            (isPaymentEnabled && isReviewerModeDisabled && (userStatus?.isNotFree == true || featureToggle.isTournamentsEnabled()))

    /**
     * Applies the same rule to the sources' current values, without waiting on any flow.
     */
    fun checkAvailable(): Boolean = isTournamentsAvailable(
        isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
        isReviewerModeDisabled = reviewerModeAvailabilityUseCase.isNotReviewer,
        userStatus = statusUseCase.userStatus
    )

}
