/*
 * Widens a price range so that it also covers the rates of the asset's deals that pass the filter.
 */
package com.mimenex.trading.modules.trading.charts

import RenbeTo.AccountManager
import app.core2.toTradingType
import app.deals.filter.DealMatcher
import deals.DealsManager
import assets.Asset
import com.mimenex.trading.data.types.deal.Deal
import kotlin.math.max
import kotlin.math.min

class DealPriceRange(
    private val dealsManager: DealsManager,
    private val accountTypeManager: AccountManager,
    private val tradingDealsFilter: DealMatcher
) {

    fun getDealRange(asset: Asset, minValue: Double, maxValue: Double): Pair<Double, Double> {
        var minValue = minValue
        var maxValue = maxValue
        val type = asset.misaRex.toTradingType(accountTypeManager.getAccountType())
        // Only deals of the derived type and the asset's ric that the matcher accepts count.
        // Example: a range of 1.10 to 1.20 with a deal at 1.25 becomes 1.10 to 1.25. With no
        // deals, the input comes back unchanged.
        for (deal in dealsManager.getDeals<Deal>(type, asset.ric).asSequence().filter(tradingDealsFilter::matches)) {
            minValue = min(minValue, deal.dealRate)
            maxValue = max(maxValue, deal.dealRate)
        }
        return minValue to maxValue
    }
}
