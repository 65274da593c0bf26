/*
 * Decides whether the market is available by combining five checks: the remote config flag, a
 * non-null status, a non-free status, payments being available and reviewer mode being off.
 * observeMarketAvailable re-evaluates on every emission of three live streams.
 * isMarketAvailableNow reads their current values once. Both share one private rule.
 */
package com.mimenex.trading.modules.market

import app.payments2.PaymentAvailability
import app.reviewmode.ReviewerModeChecker
import status.StatusUseCase
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MarketAvailabilityChecker(
    private val statusUseCase: StatusUseCase,
    private val marketAvailabilityConfig: MarketAvailabilityConfig,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker,
) {

    /**
     * combine emits only after each of the three flows has emitted once. The config flag is
     * re-read on every emission rather than observed.
     */
    fun observeMarketAvailable(): Flow<Boolean> {
        return kotlinx.coroutines.flow.combine(
            statusUseCase.getUserStatusFlow(),
            paymentsAvailabilityUseCase.availabilityFlow,
            reviewerModeAvailabilityUseCase.notReviewerModeFlow,
        ) { status, isPaymentEnabled, isNotReviewer ->
            isMarketAvailable(status, isPaymentEnabled, isNotReviewer)
        }
    }

    fun isMarketAvailableNow(): Boolean {
        return isMarketAvailable(
            userStatus = statusUseCase.getUserStatus(),
            isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
            isReviewerModeDisabled = reviewerModeAvailabilityUseCase.isNotReviewer,
        )
    }

    private fun isMarketAvailable(
        userStatus: UserStatus?,
        isPaymentEnabled: Boolean,
        isReviewerModeDisabled: Boolean,
    ): Boolean {
        // The checks short-circuit in order. For example, with config on, payments on and no
        // reviewer, a null status still yields false before isNotFree is read.
        return marketAvailabilityConfig.isEnabled()
                && userStatus != null
                && userStatus.isNotFree
                && isPaymentEnabled
                && isReviewerModeDisabled
    }
}
