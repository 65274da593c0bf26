/*
 * Holds one binary-option deal and works out its payout. `income` takes the win from the close
 * event once it is set, and otherwise uses the constructor's `win`. `getProfit` gives the payout
 * that a given rate would produce.
 */
package com.mimenex.trading.data.types.deal

import com.mimenex.trading.data.types.Trend
import DorlaTor.OptionType
import java.util.Date

data class BinDeal(
    override val uuid: String,
    override val assetRic: String,
    override val assetName: String,
    override val amount: Long,
    override val dealStatus: DealStatus,
    override val dealType: String,
    override val createdAt: Date,
    override val openQuoteCreatedAt: Date,
    override val finishedAt: Date,
    override val tradingType: TradingType,
    override val dealRate: Double,
    val id: String,
    val trend: Trend,
    val openRate: Double,
    val payment: Long,
    val paymentRate: Long,
    val optionType: OptionType,
    val win: Long,
    val tournamentId: Long? = null
) : Deal {
    // The win reported by the close event takes precedence over the deal's own win.
    override val income: Long
        get() = winFromClosedEvent ?: win

    /**
     * Stays null until assigned, so `income` falls back to `win`. Like the other body properties,
     * it is left out of `equals`, `hashCode`, `toString` and `copy`.
     */
    var winFromClosedEvent: Long? = null

    var winRealTimeCalculated = 0L
    /**
     * Starts as the constructor's `dealStatus` and changes only when assigned.
     */
    var dealStatusRealTimeCalculated: DealStatus = dealStatus

    /**
     * Returns the stake on an exact tie and `payment` when the trend is right, otherwise 0. For
     * example, a CALL with `openRate` 1.10 at rate 1.12 returns `payment`.
     */
    fun getProfit(rate: Double): Long {
        return when {
            openRate == rate -> amount
            trend == Trend.PUT && openRate > rate -> payment
            trend == Trend.CALL && openRate < rate -> payment
            else -> 0L
        }
    }
}
