/*
 * Turns three injected checks into one flag, which the presenter passes to the frames provider as
 * isExtendedWelcomeStoriesEnabled.
 */
package onboarding.stories

import app.payments2.PaymentAvailabilityConfig
import app.reviewmode.ReviewerModeChecker
import app.misarex.restriction.MisaRexAvailability

class WelcomeStoriesAvailabilityUseCase(
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {
    /**
     * Recomputed on every read. It is true only when the user is not a reviewer, payments are
     * restricted and the option is available, and the checks stop at the first false.
     */
    val isAvailable: Boolean
        get() = reviewerModeAvailabilityUseCase.isNotReviewer &&
                paymentsAvailabilityConfig.isRestricted &&
                tradingToolsAvailabilityConfig.isOptionAvailable()
}
