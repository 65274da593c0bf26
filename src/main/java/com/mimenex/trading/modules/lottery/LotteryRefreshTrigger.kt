/*
 * Refreshes the current lottery through the use case, but only while the availability config
 * reports it as available.
 */
package com.mimenex.trading.modules.lottery

class LotteryRefreshTrigger(
    private val lotteryUseCase: LotteryUseCase,
    private val lotteryAvailabilityConfig: CashierCouponsRepository,
) {
    suspend fun refreshIfAvailable() {
        if (lotteryAvailabilityConfig.isAvailable()) {
            lotteryUseCase.refreshCurrentLottery()
        }
    }
}
