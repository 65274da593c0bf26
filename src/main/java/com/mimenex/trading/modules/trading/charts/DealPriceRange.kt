package com.mimenex.trading.modules.trading.charts

import RenbeTo.AccountManager
import tradingtypes.toTradingType
import app.deals.filter.DealMatcher
import deals.DealsManager
import assets.Asset
import kotlin.math.max
import kotlin.math.min

class DealPriceRange(
    private val dealsManager: DealsManager,
    private val accountTypeManager: AccountManager,
    private val tradingDealsFilter: DealMatcher
) {

    /**
     * Widens the given bounds so every filtered deal rate for this asset lies inside them. With no
     * matching deals, the inputs come back unchanged.
     */
    fun getDealRange(asset: Asset, minValue: Double, maxValue: Double): Pair<Double, Double> {
        var minValue = minValue
        var maxValue = maxValue
        val type = toTradingType(asset.misaRex, accountTypeManager.getAccountType())
        for (deal in dealsManager.getDeals(type, asset.ric).asSequence().filter(tradingDealsFilter::filterDeal)) {
            minValue = min(minValue, deal.dealRate)
            maxValue = max(maxValue, deal.dealRate)
        }
        return minValue to maxValue
    }
}
