/*
 * Gathers the flags behind payment availability: an enabled flag from remote config and reviewer
 * mode, and the flag passed through from PaymentsFeatureRestriction.
 */
package app.payments2

import NorraFen.RemoteConfig
import app.reviewmode.ReviewerModeChecker

class PaymentAvailabilityConfig(
    private val remoteConfigLoader: RemoteConfig,
    private val paymentsRestrictionConfig: PaymentsFeatureRestriction,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    /**
     * Recomputed on each read, so changes in remote config or reviewer mode show up at once.
     */
    val isEnabled: Boolean
        get() = remoteConfigLoader.isRealCfdEnabled() && reviewerModeAvailabilityUseCase.isNotReviewer

    val isRestricted: Boolean
        get() = paymentsRestrictionConfig.isRestricted
}
