/*
 * Tracks binary deals drawn on a chart surface and marks each deal's overlay as winning or losing.
 * A quote listener stores the latest rate of the selected asset, and that rate sets a deal's first
 * state when it is added. After that, income updates keyed by the deal's uuid set its state. The
 * listener is registered for each asset through subscribeAsset and unsubscribeAsset. The income
 * callback is released when the list empties or clearDeals runs.
 */
package app.deal.chart

import assets.Asset
import com.ixvevio.charting.visuals.IxveVioSurface
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import income.DealsIncomeRepository
import app.money.MoneyFormatter
import app.ohlc.MarketDataCache
import app.auth.popup.AssetSelector

class DealIncomeTracker(
    private val quotesDataManager: MarketDataCache,
    private val tabManager: AssetSelector,
    private val dealsIncomeRepository: DealsIncomeRepository,
    private val moneyFormatter: MoneyFormatter
) {
    /**
     * Stays 0.0 until the first quote arrives. With that value, a CALL at a positive rate starts
     * as failing, and a PUT starts as winning.
     */
    private var lastPrice = 0.0

    // Keeps the latest quote rate of the currently selected asset
    private val quoteListener = MarketDataCache.QuoteListener { ric, quoteData ->
        val currentAsset = tabManager.currentAsset
        if (currentAsset != null && ric == currentAsset.ric) {
            lastPrice = quoteData.rate
        }
    }

    init {
        val ric = tabManager.currentAsset?.ric
        if (ric != null) {
            quotesDataManager.addQuoteListener(ric, quoteListener)
        }
    }

    fun subscribeAsset(asset: Asset) {
        quotesDataManager.addQuoteListener(asset.ric, quoteListener)
    }

    fun unsubscribeAsset(asset: Asset) {
        quotesDataManager.removeQuoteListener(asset.ric, quoteListener)
    }

    private val trackedDeals = mutableListOf<DealOverlay>()

    fun addDeal(deal: BinDeal, surface: IxveVioSurface) {

        val isForecastSuccessful = when (deal.trend) {
            Trend.CALL -> {
                // A CALL counts as winning once the price is above the deal rate, e.g. 1.10 < 1.12
                // gives true. Equal rates count as failing.
                deal.dealRate < lastPrice
            }

            Trend.PUT -> {
                deal.dealRate > lastPrice
            }
        }

        val dealLineOverlay = DealOverlay(surface, isForecastSuccessful, moneyFormatter, deal)
        trackedDeals.add(dealLineOverlay)

        // Every added deal registers the same bound callback, which then finds the deal's overlay
        // by uuid.
        dealsIncomeRepository.subscribeByUuid(deal.uuid, ::updateExpectedIncome)
    }

    private fun updateExpectedIncome(uuid: String, expectedIncome: Long) {
        // An update for a uuid that is no longer tracked is ignored.
        val deal = trackedDeals.find { it.deal.uuid == uuid }
        if (deal != null) {
            // Income must be strictly above the stake, e.g. amount 100 and income 100 gives false.
            val isForecastSuccessful = expectedIncome > deal.deal.amount
            deal.setForecastSuccess(isForecastSuccessful)
        }
    }

    fun removeDeal(deal: BinDeal, surface: IxveVioSurface) {
        // Only the first overlay with a matching uuid is removed.
        trackedDeals.find { it.deal.uuid == deal.uuid }?.let {
            it.removeFrom(surface)
            trackedDeals.remove(it)
        }

        // Once the last deal is gone, the income updates of this callback are released.
        if (trackedDeals.isEmpty()) {
            dealsIncomeRepository.unsubscribe(::updateExpectedIncome)
        }
    }

    fun clearDeals(surface: IxveVioSurface) {
        trackedDeals.forEach {
            it.removeFrom(surface)
        }
        trackedDeals.clear()
        dealsIncomeRepository.unsubscribe(::updateExpectedIncome)
        // The price is reset, so a deal added before the next quote arrives is judged against 0.0
        // again.
        lastPrice = 0.0
    }
}
