/*
 * Common read model for mapped deals, built by DealMapper from DealData.
 */
package com.mimenex.trading.data.types.deal

import java.util.Date

sealed interface Deal {
    val uuid: String
    val assetRic: String
    val assetName: String
    val amount: Long
    val income: Long
    val dealStatus: DealStatus
    val dealRate: Double
    val dealType: String
    val createdAt: Date
    val openQuoteCreatedAt: Date
    val finishedAt: Date?
    val tradingType: TradingType

    /**
     * Zero or negative income is not a win.
     */
    fun isWon() = income > 0
}
