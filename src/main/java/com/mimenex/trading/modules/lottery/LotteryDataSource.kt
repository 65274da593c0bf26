package com.mimenex.trading.modules.lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryTicket
import app.startup.RequestLogFetcher

/**
 * Info and ticket lookups may return null; callers must handle that case.
 */
interface LotteryDataSource : RequestLogFetcher {
    suspend fun getLotteryInfo(currencyIso: String): LotteryInfo?
    suspend fun getTickets(id: String): List<LotteryTicket>?
    suspend fun syncLottery(id: String)
}

/** LotteryRepository and its module name the data source by these names. */
typealias LotteryLoader = LotteryDataSource

typealias LotteryApi = LotteryDataSource
