/*
 * Decides whether the lottery may be offered, as a live flow or a one-off check, through one
 * shared predicate. Lottery info, user status and payment availability come from their sources,
 * while the config gate and server time are read at each evaluation.
 */
package com.mimenex.trading.modules.lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.isRegistrationStarted
import com.mimenex.trading.data.types.status.UserStatus
import com.mimenex.trading.data.types.status.isNotFree
import core.TimeModels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.payments2.PaymentAvailability
import app.status.StatusViewModel

class LotteryAvailabilityChecker(
    private val serverTimeProvider: TimeModels,
    private val lotteryRepository: LotteryRepository,
    private val statusUseCase: StatusViewModel,
    private val lotteryAvailabilityConfig: CashierCouponsRepository,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
) {
    /**
     * A new flow is built on every get; it emits only after all three sources have emitted once,
     * then recomputes whenever any source changes.
     */
    val availabilityFlow: Flow<Boolean> get() = combine(
        lotteryRepository.lotteryInfoFlow,
        statusUseCase.userStatusFlow,
        paymentsAvailabilityUseCase.availabilityFlow,
        this::isLotteryAvailable
    )

    fun isAvailableNow(): Boolean = isLotteryAvailable(
        lotteryRepository.lotteryInfo,
        statusUseCase.getUserStatus(),
        paymentsAvailabilityUseCase.isAvailable
    )

    /**
     * The checks run in order and stop at the first false one, so a null info or status gives
     * false before any of its properties are read.
     */
    private fun isLotteryAvailable(
        lotteryInfo: LotteryInfo?,
        userStatus: UserStatus?,
        isPaymentEnabled: Boolean
    ): Boolean = lotteryAvailabilityConfig.isAvailable()
            && lotteryInfo != null
            && lotteryInfo.isRegistrationStarted(serverTimeProvider.getServerTimeMs())
            && userStatus != null
            && userStatus.isNotFree
            && isPaymentEnabled
}
