/*
 * Drives a chart screen for DRT assets. Showing an asset's status subscribes to that asset's deal
 * events, starts the expiration loop and streams annotations into the fragment. Expirations arrive
 * from a flow collected after the view attaches and from each new quote; each is built into an
 * annotation stamped with the current time. Deal events reload the chart, reset zoom or show
 * translated errors, and selecting an asset or destroying the view drops the deal subscriptions.
 */
package com.mimenex.trading.modules.drt.chart

import app.chart.annotations.DrtAnnotationsMapper
import app.chart.drt.DealAmountErrorTranslator
import app.chart.drt.DrtExpirationAnnotationUseCase
import app.chart.expiration.DrtExpirationAnnotation
import app.core2.isDrt
import app.deals2.DealInitializeListener
import deals.DealsController
import DorlaTor.Expiration
import app.expirations.ExpirationsManager
import app.mvp.ScopeProvider
import app.ohlc.OhlcQuote
import app.trading.assets.Asset
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.DrtDeal
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.modules.trading.charts.ChartPresenter
import kotlinx.coroutines.Job

class DrtChartPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val dealsManager: DealsController,
    private val drtErrorLocalizer: DealAmountErrorTranslator,
    private val expirationsManager: ExpirationsManager,
    private val drtExpirationAnnotationUseCase: DrtExpirationAnnotationUseCase,
    private val drtAnnotationsUseCase: DrtAnnotationsMapper,
) : ChartPresenter<DrtChartFragment>(coroutineScopeFactory) {

    /**
     * A new deal reloads the chart and an empty pending set resets zoom; this listener is started
     * in subscribeDeals and stopped in unsubscribeDeals.
     */
    private val chartListener: DealInitializeListener = object : DealInitializeListener {
        override fun onDealAdded() {
            chartFragment?.reloadChart()
        }

        override fun onPendingEmpty() {
            chartFragment?.resetZoom()
        }
    }

    private val dealsListener: DealsController.DealsListener<DrtDeal> = object : DealsController.DealsListener<DrtDeal> {
        override fun onDealsLoaded(ric: String, deals: List<DrtDeal>) = Unit

        // Zoom is reset even when errors is null; each error is translated and shown separately,
        // but only while a fragment is attached.
        override fun onLoadError(errors: List<Error>?) {
            chartFragment?.resetZoom()
            val fragment = chartFragment
            if (fragment != null && errors != null) {
                errors.forEach { it ->
                    fragment.showError(drtErrorLocalizer.translate(it))
                }
            }
        }

        override fun onDealChanged(deal: DrtDeal) {
            val fragment = chartFragment ?: return
            // Only deals of the selected asset with the DRT account type reset zoom; changes to
            // any other deal are ignored.
            if (selectedAsset?.ric == deal.assetRic &&
                deal.dealType == accountTypeManager.drtAccountType
            ) {
                fragment.resetZoom()
            }
        }
    }

    /**
     * Keeps the running annotation collection so loading another asset can cancel it first.
     */
    private var annotationsJob: Job? = null

    /**
     * Each emission first sets the last date from currentDrtExpiration, then shows the emitted
     * expiration.
     */
    private fun observeExpirations() {
        launch {
            expirationsManager.drtExpirations
                .collect {
                    updateLastDate()
                    showExpiration(it)
                }
        }
    }

    override fun onChartDataChanged() {
    }

    override fun isAssetSupported(asset: Asset): Boolean {
        return asset.misaRex.isDrt()
    }

    override fun onAttachView(view: DrtChartFragment) {
        super.onAttachView(view)
        // Shows the current expiration right away, before the flow is collected.
        showExpiration(expirationsManager.currentDrtExpiration)
        observeExpirations()
    }

    override fun onDestroyView() {
        // Deal listeners are removed before the base class tears the view down.
        unsubscribeDeals()
        super.onDestroyView()
    }

    override fun showAssetStatus(asset: Asset) {
        subscribeDeals(asset.ric)
        expirationsManager.startExpirationLoop()
        loadAnnotations(asset.ric)
    }

    override fun updateLastQuote(ric: String, lastOhlcQuote: OhlcQuote) {
        // Every quote re-renders the expiration annotation against getCurrentTime.
        showExpiration(expirationsManager.currentDrtExpiration)
    }

    override fun updateChartView() {
    }

    protected fun updateLastDate() {
        chartFragment?.setLastDate(expirationsManager.currentDrtExpiration.expireAt)
    }

    override fun onAssetSelected(asset: Asset?) {
        super.onAssetSelected(asset)
        // The expiration loop is stopped only for a supported asset, while deals are unsubscribed
        // in every case; showAssetStatus starts both again.
        if (asset != null && this.isAssetSupported(asset)) {
            expirationsManager.stop()
        }
        this.unsubscribeDeals()
        onChartDataChanged()
    }

    private fun showExpiration(expiration: Expiration) {
        val newData: DrtExpirationAnnotation = drtExpirationAnnotationUseCase
            .buildAnnotation(getCurrentTime(), expiration)
        chartFragment?.addExpiration(newData)
    }

    private fun loadAnnotations(ric: String) {
        // Cancelling first keeps the previous asset's annotations from reaching the fragment
        // alongside the new ones.
        annotationsJob?.cancel()
        annotationsJob = launch {
            drtAnnotationsUseCase.observeAnnotations(ric).collect { combinedData ->
                chartFragment?.setAnnotation(combinedData)
            }
        }
    }

    private fun subscribeDeals(ric: String) {
        // Registration here is undone by unsubscribeDeals in reverse order, both using the DRT
        // trading type.
        dealsInitializeController.start(chartListener)
        dealsManager.addListener(dealsListener, TradingType.DRT, ric)
    }

    private fun unsubscribeDeals() {
        dealsManager.removeListener(dealsListener, TradingType.DRT)
        dealsInitializeController.stop()
    }
}
