/*
 * Sums, for one trading type, either each cached deal's real-time result or its amount.
 */
package app.trades.ui

import app.deals2.DealCache
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType

class DealsTotals(
    private val dealsLoaders: Map<TradingType, DealCache<out Deal>>
) {
    /**
     * CfdDeal contributes its revenue and the other two kinds their win; with no else branch, a
     * new Deal subtype fails to compile until it is handled here.
     */
    private fun calculateRealTimeResult(deal: Deal): Long {
        return when (deal) {
            is BinDeal -> deal.winRealTimeCalculated
            is CfdDeal -> deal.revenueRealTimeCalculated
            is DrtDeal -> deal.winRealTimeCalculated
        }
    }

    fun sumRealTimeResults(tradingType: TradingType): Long {
        // getValue throws if the map has no cache for this type; an empty deal list sums to 0.
        return dealsLoaders.getValue(tradingType).getDealsForRic("nonric").sumOf {
            deal -> calculateRealTimeResult(deal)
        }
    }

    fun sumAmounts(tradingType: TradingType): Long {
        return dealsLoaders.getValue(tradingType).getDealsForRic("nonric").sumOf {
            deal -> deal.amount
        }
    }
}
