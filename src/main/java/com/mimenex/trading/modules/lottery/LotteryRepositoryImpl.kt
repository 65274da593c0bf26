/*
 * Lottery data source backed by the lottery API service, with each call suspending on
 * awaitResponse. getLotteryInfo returns null for a 404, and also for a response without an id
 * after reporting it, while other API errors propagate. fetchLogs sends no request and returns
 * NoOperation.
 */
package com.mimenex.trading.modules.lottery

import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.LotteryInfoResponse
import com.mimenex.trading.data.types.lottery.LotteryTicket
import app.cookies.awaitResponse
import app.startup.RequestLogFetcher
import network.ApiException
import network.ApiServicesProvider
import reporting.ErrorReporter

class LotteryRepositoryImpl(
    private val apiServiceProvider: ApiServicesProvider
) : LotteryDataSource {

    private fun extractLotteryInfo(
        response: LotteryInfoResponse
    ): LotteryInfo? {
        // A non-null id marks the payload as usable. Without one, the failure is reported as
        // LotteryInfoInvalidException, and callers get the same null as for a missing lottery.
        if (response.data.id != null) return response.data
        ErrorReporter.log(
            LotteryInfoInvalidException("Lottery info response is not valid.")
        )
        return null
    }

    override suspend fun fetchLogs(): RequestLogFetcher.FetchResult {
        return RequestLogFetcher.FetchResult.NoOperation
    }

    override suspend fun syncLottery(id: String) {
        apiServiceProvider.lotteryApiService.registerForLottery(id).awaitResponse()
    }

    override suspend fun getTickets(
        id: String
    ): List<LotteryTicket> {
        return apiServiceProvider.lotteryApiService.getTickets(id).awaitResponse().data
    }

    override suspend fun getLotteryInfo(
        currencyIso: String
    ): LotteryInfo? {
        try {
            val response =
                apiServiceProvider.lotteryApiService.getLotteryInfo(
                    currencyIso
                ).awaitResponse()

            return extractLotteryInfo(response)
        } catch (error: ApiException) {
            when (error.code) {
                // For example, getLotteryInfo("EUR") failing with code 404 returns null, while a
                // failure with code 500 is rethrown to the caller.
                404 -> return null
                else -> throw error
            }
        }
    }

    class LotteryInfoInvalidException(
        message: String
    ) : Throwable(message)

    companion object
}
