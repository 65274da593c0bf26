/*
 * Decides whether cashback can be offered by combining a config switch, payment availability,
 * trading access and the user's status. The live flow and the one-off check share one private
 * rule, so they agree for the same inputs; a separate flow reports gold-or-higher status.
 */
package app.cashback

import app.payments2.PaymentAvailability
import app.status.StatusViewModel
import app.status.TradingAccessGate
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isGoldAtLeast
import com.mimenex.trading.data.types.status.isNotFree
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class CashbackAvailability(
    private val cashbackAvailabilityConfig: CashbackAvailabilityConfig,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val statusUseCase: StatusViewModel,
) {
    /**
     * Recomputed whenever any of the three sources emits; combine produces nothing until each
     * source has emitted once.
     */
    val isCashbackAvailable: Flow<Boolean> = combine(
        paymentsAvailabilityUseCase.availabilityFlow,
        statusesAvailabilityUseCase.allowedState,
        statusUseCase.userStatusFlow
    ) { isPaymentEnabled, isStatusesAvailable, status ->
        isCashbackAvailable(isPaymentEnabled, isStatusesAvailable, status)
    }
    val isGoldStatus: Flow<Boolean> = statusUseCase.userStatusFlow.map(::isGoldAtLeast)

    /**
     * Reads the current values directly, so it gives an answer without collecting any flow.
     */
    fun isCashbackAvailableNow(): Boolean = isCashbackAvailable(
        isPaymentEnabled = paymentsAvailabilityUseCase.isAvailable,
        isStatusesAvailable = statusesAvailabilityUseCase.isTradingAllowed(),
        userStatus = statusUseCase.getUserStatus()
    )

    /**
     * The config switch is read on each call and is not a flow, so a change to it appears only at
     * the next emission. A null status counts as unavailable.
     */
    private fun isCashbackAvailable(
        isPaymentEnabled: Boolean,
        isStatusesAvailable: Boolean,
        userStatus: UserStatus?
    ): Boolean = cashbackAvailabilityConfig.isEnabled &&
        isPaymentEnabled && isStatusesAvailable &&
        userStatus != null && userStatus.isNotFree

    private fun isGoldAtLeast(userStatus: UserStatus?): Boolean =
        userStatus != null && userStatus.isGoldAtLeast
}
