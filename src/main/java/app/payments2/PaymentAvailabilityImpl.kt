/*
 * Decides whether payments are available from the restriction flag and the type of the currently
 * selected asset, and recomputes that answer whenever reviewer mode or the asset changes.
 */
package app.payments2

import app.auth.popup.AssetSelector
import app.core2.isCfd
import app.core2.isDrt
import app.core2.isOption
import app.reviewmode.ReviewerModeChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class PaymentAvailabilityImpl(
    reviewerModeAvailabilityUseCase: ReviewerModeChecker,
    private val tabManager: AssetSelector,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig
) : PaymentAvailability {

    /**
     * PaymentsFeatureRestriction sets isRestricted to true only when the feature is not
     * restricted, so this requires that plus eligibility.
     */
    override val isAvailable: Boolean
        get() = paymentsAvailabilityConfig.isRestricted && isUserEligible

    /**
     * Both values from the combined flows are ignored, and each emission just reads the current
     * state again.
     */
    override val availabilityFlow: Flow<Boolean> = combine(
        reviewerModeAvailabilityUseCase.notReviewerModeFlow,
        tabManager.assetFlow
    ) { _, _ ->
        isAvailable
    }

    val isUserEligible: Boolean
        get() {
            // With no selected asset the user is not eligible; a CFD asset also needs isEnabled,
            // while an option or DRT asset is enough on its own.
            return tabManager.currentAsset?.run {
                (misaRex.isCfd && paymentsAvailabilityConfig.isEnabled)
                        || misaRex.isOption
                        || misaRex.isDrt
            } ?: false
        }
}
