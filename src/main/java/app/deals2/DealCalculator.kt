package app.deals2

import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal

/**
 * The deal time and profit rules of DealExtensions.kt, called in the static form the mappers and
 * timers use (DealCalculator.getRemainingMs(deal, now) and so on).
 */
object DealCalculator {
    fun getRemainingMs(deal: Deal, currentTimeMs: Long): Long = deal.getRemainingMs(currentTimeMs)
    fun getRemainingPercent(deal: Deal, currentTimeMs: Long): Int = deal.getRemainingPercent(currentTimeMs)
    fun getRemainingRatio(deal: Deal, currentTimeMs: Long): Float = deal.getRemainingRatio(currentTimeMs)
    fun getTotalDurationMs(deal: Deal): Long = deal.totalDurationMs
    fun getDurationSeconds(deal: Deal): Long = deal.getDurationSeconds()
    fun getProfit2(deal: Deal, currentRate: Double): Long = deal.getProfit2(currentRate)
    fun isExpired(deal: BinDeal, currentTimeMs: Long): Boolean = deal.isExpired(currentTimeMs)
    fun isActive(deal: BinDeal, currentTimeMs: Long): Boolean = deal.isActive(currentTimeMs)
}

typealias DealMetrics = DealCalculator
typealias DealUtils = DealCalculator
