/*
 * Keeps a running total of the expected profit on the selected asset's matching deals and
 * republishes it on every new quote. Collecting the flow registers an asset-change listener and a
 * quote listener for the current asset. On an asset change, the quote listener moves from the old
 * ric to the new one. Each quote picks the deal cache by trading type, filters the deals and sums
 * their profit at the quote's rate.
 */
package app.investment

import RenbeTo.AccountManager
import app.auth.popup.AssetSelector
import solbeVia.onStartAndCompletion
import solbeVia.replayedSharedFlow
import app.core2.toTradingType
import app.deals.filter.DealMatcher
import app.deals2.DealCache
import app.deals2.DealCalculator
import app.ohlc.MarketDataCache
import app.ohlc.QuoteData
import app.trading.assets.Asset
import kotlinx.coroutines.flow.asSharedFlow
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType

class ExpectedIncomeTracker(
    private val tabManager: AssetSelector,
    quotesDataManager: MarketDataCache,
    private val accountTypeManager: AccountManager,
    private val tradingDealsFilter: DealMatcher,
    private val dealsLoaders: Map<TradingType, DealCache<out Deal>>
) {
    private val quotesManager = quotesDataManager

    /**
     * Written only by publishIncome; expectedIncome exposes it with the listener hooks attached.
     */
    private val _expectedIncome = replayedSharedFlow<Long>()

    // Listens to asset and quote updates only while the flow is collected
    val expectedIncome = _expectedIncome.onStartAndCompletion(
        { subscribe() },
        { unsubscribe() }
    )

    private fun subscribe() {
        tabManager.addAssetUpdatedListener(::onAssetSelected)
        tabManager.currentAsset?.let {
            quotesManager.addQuoteListener(it.ric, ::onLastQuoteChange)
        }
    }

    /**
     * Relies on currentAsset's ric still matching the ric that holds the quote listener;
     * onAssetSelected keeps the two in step.
     */
    private fun unsubscribe() {
        tabManager.removeAssetUpdatedListener(::onAssetSelected)
        tabManager.currentAsset?.let {
            quotesManager.removeQuoteListener(it.ric, ::onLastQuoteChange)
        }
    }

    private fun onAssetSelected(oldAsset: Asset?, newAsset: Asset) {
        oldAsset?.let {
            quotesManager.removeQuoteListener(it.ric, ::onLastQuoteChange)
        }
        quotesManager.addQuoteListener(newAsset.ric, ::onLastQuoteChange)
    }

    /**
     * Deals come from the callback's ric, not the asset's ric. Example: two matching deals with
     * profits 120 and -30 publish 90.
     */
    private fun onLastQuoteChange(ric: String, quoteData: QuoteData) {
        val asset = tabManager.currentAsset ?: return
        // getValue throws if the map has no cache for this trading type.
        val tradingType = asset.misaRex.toTradingType(accountTypeManager.accountType)
        val income = dealsLoaders.getValue(tradingType).getDealsForRic(ric).asSequence()
            .filter(tradingDealsFilter::matches)
            .sumOf { deal -> DealCalculator.getProfit2(deal, quoteData.rate) }
        publishIncome(income)
    }

    private fun publishIncome(expectedIncome: Long) {
        _expectedIncome.tryEmit(expectedIncome)
    }

    /**
     * Returns on the first match and needs no quote; with no asset or no deals it is false.
     */
    fun hasMatchingDeal(): Boolean {
        val asset = tabManager.currentAsset ?: return false
        val tradingType = asset.misaRex.toTradingType(accountTypeManager.accountType)
        val deals = dealsLoaders.getValue(tradingType).getDealsForRic(asset.ric)
        if (deals.isEmpty()) return false
        deals.forEach {
            if (tradingDealsFilter.matches(it)) return true
        }
        return false
    }
}
