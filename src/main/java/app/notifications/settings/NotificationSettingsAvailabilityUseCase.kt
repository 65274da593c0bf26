/*
 * Joins payment availability with the not-reviewer flag, both as a one-off check and as a flow.
 */
package app.notifications.settings

import app.payments2.PaymentAvailability
import app.reviewmode.ReviewerModeChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/** The notification settings are offered where payments are and never to store reviewers. */
class NotificationSettingsAvailabilityUseCase(
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) {
    fun isAvailable(): Boolean =
        paymentsAvailabilityUseCase.isAvailable && reviewerModeAvailabilityUseCase.isNotReviewer

    /**
     * combine emits only after both flows have emitted once, then on each change of either;
     * distinctUntilChanged drops repeated values such as true followed by true.
     */
    fun observeAvailable(): Flow<Boolean> = combine(
        paymentsAvailabilityUseCase.availabilityFlow,
        reviewerModeAvailabilityUseCase.notReviewerModeFlow,
    ) { isPaymentsAvailable, isNotReviewer -> isPaymentsAvailable && isNotReviewer }
        .distinctUntilChanged()

    /**
     * The same flow as observeAvailable, under a second name.
     */
    fun observeAvailability(): Flow<Boolean> = observeAvailable()
}
