/*
 * Exposes the repository's lottery info and ticket flows without nulls, and passes selection,
 * seen-marking and refresh calls on to the repository. Polling refreshes only when the fetched
 * logs are marked.
 */
package com.mimenex.trading.modules.lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.startup.isMarked

/**
 * Use case for lottery-related business logic.
 */
class LotteryUseCase(
    private val lotteryRepository: LotteryRepository,
) {

    /**
     * Because of filterNotNull, collectors receive nothing until the repository holds a non-null
     * value, and never receive a later null.
     */
    val lotteryInfoFlow: Flow<LotteryInfo> = lotteryRepository.lotteryInfoFlow.filterNotNull()
    val ticketsFlow: Flow<List<LotteryTicket>> = lotteryRepository.raltaRoFlow.filterNotNull()

    suspend fun pollAndRefresh() {
        val changedId = lotteryRepository.fetchLogs().isMarked()
        if (!changedId) return
        refreshCurrentLottery()
    }

    fun setSelectedLotteryId(id: String) {
        if (lotteryRepository.lastSeenLotteryId != id) lotteryRepository.lastSeenLotteryId = id
    }

    suspend fun loadLotteryInfo() {
        // Does nothing when no lottery info is held yet or it has no id; otherwise it selects the
        // current lottery again.
        lotteryRepository.lotteryInfo?.id?.let { lotteryRepository.selectLottery(it) }
    }

    /** The lottery shown: remembered as the last seen one, and its tickets loaded. */
    suspend fun process(id: String) {
        setSelectedLotteryId(id)
        lotteryRepository.selectLottery(id)
    }

    suspend fun refreshTickets(id: String) {
        lotteryRepository.markLotteryAsSeen(id)
    }

    suspend fun refreshCurrentLottery() {
        lotteryRepository.refreshLottery()
    }
}
