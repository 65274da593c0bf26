/*
 * Decides whether the marathon is offered to the user. It requires the feature flag, a known
 * non-free user status, enabled payments and a current marathon event. The same rule is exposed
 * two ways: as a flow that recomputes whenever any of the three sources emits, and as a one-off
 * check that reads their current values.
 */
package com.mimenex.trading.modules.marathon

import app.payments2.PaymentAvailability
import app.status.StatusViewModel
import app.marathon2.MarathonViewModel
import com.mimenex.trading.data.types.marathon.MarathonEvent
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class MarathonAvailability(
    private val marathonAvailabilityConfig: MarathonFeatureFlag,
    private val statusUseCase: StatusViewModel,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val marathonUseCase: MarathonViewModel
) {
    /**
     * A new combined flow is built on every get, and it emits only after all three sources have
     * emitted once. The feature flag is not observed, so a flag change shows up only on the next
     * emission.
     */
    val marathonAvailabilityFlow: Flow<Boolean>
        get() = combine(
            statusUseCase.userStatusFlow,
            paymentsAvailabilityUseCase.availabilityFlow,
            marathonUseCase.events,
            ::isMarathonAvailable
        )

    fun isAvailableNow(): Boolean = isMarathonAvailable(
        userStatus = statusUseCase.userStatus,
        isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
        marathonEvent = marathonUseCase.getCurrentEvent()
    )

    /**
     * Example: a paid user with payments enabled but a null current event gets false.
     */
    private fun isMarathonAvailable(
        userStatus: UserStatus?,
        isPaymentEnabled: Boolean,
        marathonEvent: MarathonEvent?,
    ): Boolean {
        // The null check on userStatus comes first so that isNotFree is read on a smart-cast
        // non-null value.
        return marathonAvailabilityConfig.isEnabled &&
                userStatus != null &&
                userStatus.isNotFree &&
                isPaymentEnabled &&
                marathonEvent != null
    }
}
