/*
 * Presenter for a chart of CFD assets that marks the selected asset's CFD deals on the chart
 * through the income tracker. Showing an asset subscribes to deal events for its ric and to
 * deal-initialization events, and switching assets or destroying the view undoes both.
 * updateChartView rebuilds tracking from the deals manager's current list, then sets the chart's
 * last date one day ahead. Calls that need the view are skipped while none is attached.
 */
package com.mimenex.trading.modules.trading.cfd.chart

import app.core2.isCfd
import app.deals2.DealInitializeListener
import deals.DealsController
import app.mvp.ScopeProvider
import app.ohlc.OhlcQuote
import assets.Asset
import app.trading.cfd2.CfdDealIncomeTracker
import app.trading.cfd2.InvestmentLimitsErrorTranslator
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.modules.trading.charts.ChartPresenter
import java.util.Calendar

class CfdChartPresenter(
        coroutineScopeFactory: ScopeProvider,
        private val dealsManager: DealsController,
        private val cfdChartDealsController: CfdDealIncomeTracker,
        private val cfdErrorLocalizer: InvestmentLimitsErrorTranslator
) : ChartPresenter<CfdChartFragment>(coroutineScopeFactory) {

    private val chartListener = object : DealInitializeListener {
        override fun onDealAdded() {
            view?.reloadChart()
        }

        override fun onPendingEmpty() {
            view?.resetZoom()
        }
    }

    private val dealsCallback = object : DealsController.DealsListener<CfdDeal> {
        override fun onDealsLoaded(ric: String, deals: List<CfdDeal>) {
            val chart = view?.bindingProperty
            if (chart != null) {
                for (deal in deals) {
                    cfdChartDealsController.stopTracking(deal, chart)
                }
            }
        }

        override fun onLoadError(errors: List<Error>?) {
            view?.resetZoom()
            // The nullable property is copied into a local so the lambda below gets a non-null
            // view.
            val view = view
            if (view != null) {
                errors?.forEach { error -> view.showError(cfdErrorLocalizer.translate(error)) }
            }
        }

        override fun onDealChanged(deal: CfdDeal) {
            val view = view
            if (view != null) {
                val asset = selectedAsset
                if (asset?.ric == deal.assetRic) {
                    // Deals of the selected ric whose type differs from cfdAccountType() are
                    // ignored and get no tracking.
                    if (deal.dealType == accountTypeManager.cfdAccountType()) {
                        cfdChartDealsController.startTracking(deal, view.bindingProperty)
                        view.resetZoom()
                    }
                }
            }
        }
    }

    private fun subscribeToDeals(ric: String) {
        // unsubscribeFromDeals undoes both registrations; it removes the deals listener by trading
        // type alone, with no ric.
        dealsInitializeController.start(chartListener)
        dealsManager.addListener(listener = dealsCallback, tradingType = TradingType.CFD, ric = ric)
    }

    private fun unsubscribeFromDeals() {
        dealsManager.removeListener(listener = dealsCallback, tradingType = TradingType.CFD)
        dealsInitializeController.stop()
    }

    override fun onChartDataChanged() {
        val chart = view?.bindingProperty
        chart?.let { cfdChartDealsController.stopAllTracking(it) }
    }

    override fun isAssetSupported(asset: Asset): Boolean {
        return asset.misaRex.isCfd()
    }

    override fun updateLastQuote(ric: String, lastOhlcQuote: OhlcQuote) {
        // do nothing
    }

    override fun showAssetStatus(asset: Asset) {
        subscribeToDeals(asset.ric)
    }

    override fun onAssetChanged(asset: Asset?) {
        // The base class handles the change first, then the old asset's subscriptions are dropped
        // and all tracking is cleared from the chart.
        super.onAssetChanged(asset)
        unsubscribeFromDeals()
        onChartDataChanged()
    }

    override fun updateChartView() {
        val asset = selectedAsset
        val view = view
        if (asset != null) {
            if (view != null) {
                // Tracking is cleared before the current deals are added back, so the chart
                // reflects only the list that getDeals returns now.
                cfdChartDealsController.stopAllTracking(view.bindingProperty)
                dealsManager.getDeals<CfdDeal>(TradingType.CFD, asset.ric).forEach {
                    cfdChartDealsController.startTracking(
                            it,
                            view.bindingProperty
                    )
                }
            }
        }
        // Runs even without an asset or view, because applyDefaultExpiry checks for the view
        // itself.
        applyDefaultExpiry()
    }

    protected fun applyDefaultExpiry() {
        val cal = Calendar.getInstance()
        // Calendar.add rolls the month over, so a call on March 31 gives April 1.
        cal.add(Calendar.DAY_OF_MONTH, 1)
        view?.setLastDate(cal.time)
    }

    override fun onDestroyView() {
        unsubscribeFromDeals()
        super.onDestroyView()
    }
}
