/*
 * Holds a leveraged CFD deal and computes its profit from a live quote. CALL deals compare the
 * current bid with the opening ask, and PUT deals compare the current ask with the opening bid.
 * Both results are scaled by leverage and amount.
 */
package com.mimenex.trading.data.types.deal

import com.mimenex.trading.data.types.Trend
import java.util.Date
import kotlin.math.floor

data class CfdDeal(
    override val uuid: String,
    override val assetRic: String,
    override val assetName: String,
    override val amount: Long,
    override val dealStatus: DealStatus,
    override val dealType: String,
    override val createdAt: Date,
    override val openQuoteCreatedAt: Date,
    override val finishedAt: Date?,
    override val income: Long,
    override val tradingType: TradingType,
    override val dealRate: Double,
    val trend: Trend,
    val openBid: Double,
    val openAsk: Double,
    val stopLossPct: Double,
    val takeProfitPct: Double,
    val leverage: Int,
    val reason: String?,
) : Deal {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, copy and toString. It
     * starts at 0.
     */
    var revenueRealTimeCalculated: Long = 0

    private fun getProfitCall(openAsk: Double, closeBid: Double, multiplier: Double, amount: Double): Long {
        // Example: openAsk 100, closeBid 110, multiplier 2 and amount 500 give floor(0.1 × 1000) =
        // 100.
        return floor((closeBid / openAsk - 1) * multiplier * amount).toLong()
    }

    private fun getProfitPut(closeAsk: Double, openBid: Double, multiplier: Double, amount: Double): Long {
        // floor rounds toward negative infinity, so a fractional loss such as -0.5 becomes -1.
        return floor((1 - closeAsk / openBid) * multiplier * amount).toLong()
    }

    fun getProfit(ask: Double, bid: Double): Long {
        return when (trend) {
            Trend.CALL -> getProfitCall(openAsk, bid, leverage.toDouble(), amount.toDouble())
            Trend.PUT -> getProfitPut(ask, openBid, leverage.toDouble(), amount.toDouble())
        }
    }
}
