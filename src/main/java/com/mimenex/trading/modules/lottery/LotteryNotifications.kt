package com.mimenex.trading.modules.lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class LotteryNotifications(
    private val lotteryRepository: LotteryRepository
) {
    // 1 when a lottery is present that differs from the last one seen, else 0
    private fun getNotificationCount(lastLotterySeenId: String?, lotteryInfo: LotteryInfo?): Int =
        if (lotteryInfo != null && lotteryInfo.id != lastLotterySeenId) 1 else 0

    /**
     * Emits nothing until both streams have emitted once. A null lottery gives 0, which clears the
     * count.
     */
    fun getNotificationCountFlow(): Flow<Int> = combine(
        lotteryRepository.lastSeenIdFlow,
        lotteryRepository.lotteryInfoFlow,
        transform = ::getNotificationCount
    )
}
