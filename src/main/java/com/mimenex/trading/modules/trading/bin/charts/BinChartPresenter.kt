/*
 * Drives the binary-option chart around a deal-state source, an expirations manager and an income
 * tracker that draws deals on the chart surfaces. Choosing an asset starts deal initialization,
 * subscribes the deal-state source by ric, starts the expiration loop and begins income tracking.
 * Changing the asset or destroying the view stops these again. On attach, three coroutines follow
 * the zoom-out rate, new expirations and deal states. Created deals are drawn, finished deals are
 * removed, and errors reset zoom and show localized messages. The SimpleIndicatorType indicator
 * goes to the social deals presenter instead of the base chart.
 */
package com.mimenex.trading.modules.trading.bin.charts

import assets.Asset
import alvevo.AlveVoCreatedState
import alvevo.AlveVoErrorState
import alvevo.AlveVoFinishedState
import alvevo.AlveVoViewModel
import alvevo.ChartAlveVoState
import binerrors.BinErrorLocalizer
import com.mimenex.trading.modules.trading.charts.ChartPresenter
import app.core2.isOption
import app.deal.chart.DealIncomeTracker
import app.deals2.DealInitializeListener
import app.cytazo.SimpleIndicatorType
import app.expiration.TradingExpirationAnnotationProvider
import DorlaTor.Expiration
import expirations.ExpirationsManager
import app.chart.indicators2.IndicatorChartConfig
import kotlinx.coroutines.flow.Flow
import app.mvp.ScopeProvider
import app.ohlc.OhlcQuote
import social.deals.DealsListener
import social.deals.SocialDeal
import social.deals.SocialDealsPresenter

class BinChartPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val chartAlveVoUseCase: AlveVoViewModel,
    private val expirationsManager: ExpirationsManager,
    private val binChartDealsController: DealIncomeTracker,
    private val binErrorLocalizer: BinErrorLocalizer,
    private val fttExpirationAnnotationUseCase: TradingExpirationAnnotationProvider,
    private val socialTradingDealsIndicatorInteractor: SocialDealsPresenter,
) : ChartPresenter<BinChartFragment>(coroutineScopeFactory) {

    /**
     * Kept in a field so the same listener instance is passed to dealsInitializeController.start
     * on each asset subscription.
     */
    private val dealsListener = object : DealInitializeListener {
        override fun onDealAdded() = onChartInvalidated()

        override fun onPendingEmpty() = refreshFragment()
    }

    /**
     * Social deal events reach the fragment by uuid or value; with no view attached they are
     * dropped.
     */
    private val socialDealsListener = object : DealsListener {
        override fun onDealRemoved(uuid: String) {
            chartFragment?.removeDeal(uuid)
        }

        override fun onDealAdded(vo: SocialDeal) {
            chartFragment?.addDeal(vo)
        }
    }

    private fun onChartInvalidated() {
        chartFragment?.reloadChart()
    }

    /**
     * The earliest expiration is drawn at once, before the expirations flow emits. Zoom is reset
     * only when no deals are pending.
     */
    override fun onViewAttached(view: BinChartFragment) {
        super.onViewAttached(view)
        showExpiration(expirationsManager.earliestExpiration)
        if (dealsInitializeController.isEmpty()) {
            view.resetZoom()
        }
        // These launches run on every attach, so each reattached view gets its own collectors for
        // zoom, expirations and deal states.
        observeZoomRate(view.chartSurfacesContainer.zoomOutRateFlow)
        collectChartAlveVo()
        collectDealStates()
    }

    override fun onDestroy() {
        // The interactor is closed only here; removing the indicator config calls dispose instead.
        socialTradingDealsIndicatorInteractor.close()
        super.onDestroy()
    }

    /**
     * Only assets whose misaRex is an option pass, which decides whether onAssetChanged stops the
     * expiration loop and unsubscribes tracking.
     */
    override fun isAssetSupported(asset: Asset): Boolean = asset.misaRex.isOption

    override fun onDestroyView() {
        chartFragment?.clearSheet()
        // Losing the view also unsubscribes the deal-state source and stops deal initialization,
        // so showAssetStatus must subscribe again afterwards.
        reloadAlveVo()
        super.onDestroyView()
    }

    override fun showAssetStatus(asset: Asset) {
        // Deal initialization and the deal-state subscription start first, then the expiration
        // loop, then income tracking for the same asset.
        subscribeAsset(asset.ric)
        expirationsManager.startExpirationLoop()
        binChartDealsController.subscribeAsset(asset)
    }

    override fun updateLastQuote(ric: String, lastOhlcQuote: OhlcQuote) {
        // The annotation is rebuilt on each quote because buildAnnotation takes lastQuote()
        // together with the earliest expiration.
        showExpiration(expirationsManager.earliestExpiration)
    }

    override fun onConfigChanged(id: Int, config: IndicatorChartConfig) {
        // The social deals indicator is handled by its own interactor instead of the base chart
        if (config is SimpleIndicatorType) {
            socialTradingDealsIndicatorInteractor.subscribe(socialDealsListener)
        } else {
            super.onConfigChanged(id, config)
        }
    }

    override fun onConfigRemoved(id: Int, config: IndicatorChartConfig) {
        if (config is SimpleIndicatorType) {
            // After dispose, clearSheet removes the social deals already drawn on the chart.
            socialTradingDealsIndicatorInteractor.dispose()
            chartFragment?.clearSheet()
        } else {
            super.onConfigRemoved(id, config)
        }
    }

    override fun onAssetChanged(asset: Asset?) {
        super.onAssetChanged(asset)
        // Stopping expirations and unsubscribing run only for a non-null supported asset, while
        // reloadAlveVo runs for any asset, null included.
        if (asset != null && isAssetSupported(asset)) expirationsManager.stop()
        reloadAlveVo()
        if (asset != null && isAssetSupported(asset)) binChartDealsController.unsubscribeAsset(asset)
    }

    protected fun updateChartRate() {
        // The chart's last date is set to the earliest expiration's expireAt.
        chartFragment?.setLastDate(expirationsManager.earliestExpiration.expireAt)
    }

    override fun onChartDataChanged() {
        refreshFragment()
        // Tracked deals are cleared from the surfaces whenever the chart data changes;
        // updateChartView draws them again.
        chartFragment?.chartSurfacesContainer?.let { f -> binChartDealsController.clearDeals(f) }
    }

    override fun updateChartView() {
        chartFragment?.apply {
            // Clearing before re-adding each filtered deal means a redraw never shows a deal
            // twice.
            binChartDealsController.clearDeals(chartSurfacesContainer)
            chartAlveVoUseCase.filteredDeals.forEach { deal ->
                binChartDealsController.addDeal(deal, chartSurfacesContainer)
            }
            updateChartRate()
        }
    }

    private fun reloadAlveVo() {
        chartAlveVoUseCase.unsubscribe()
        dealsInitializeController.stop()
    }

    private fun subscribeAsset(ric: String) {
        dealsInitializeController.start(dealsListener)
        chartAlveVoUseCase.subscribe(ric)
    }

    private fun showExpiration(expiration: Expiration) {
        val fm = fttExpirationAnnotationUseCase.buildAnnotation(lastQuote(), expiration)
        chartFragment?.addExpirationAnnotation(fm)
    }

    private fun showChartError(state: AlveVoErrorState) {
        refreshFragment()
        chartFragment?.let { fragment ->
            binErrorLocalizer.translateAll(state.errors, fragment::showError)
        }
    }

    private fun refreshFragment() {
        chartFragment?.resetZoom()
    }

    private fun processChartBinDealState(state: ChartAlveVoState) {
        when (state) {
            is AlveVoCreatedState -> handleDealCreated(state)
            is AlveVoFinishedState -> showAlveVo(state)
            is AlveVoErrorState -> showChartError(state)
        }
    }

    /**
     * A new deal is added to the surfaces, then the Y axis is fitted so its level is in view.
     */
    private fun handleDealCreated(state: AlveVoCreatedState) {
        chartFragment?.apply {
            binChartDealsController.addDeal(state.deal, chartSurfacesContainer)
            zoomToExtentsY()
        }
    }

    private fun showAlveVo(state: AlveVoFinishedState) {
        chartFragment?.apply {
            // Finished deals are removed rather than redrawn, and Y is refitted to what remains.
            state.deals.forEach { binChartDealsController.removeDeal(it, chartSurfacesContainer) }
            zoomToExtentsY()
        }
    }

    private fun collectChartAlveVo() {
        // Each emitted expiration first moves the chart's last date, then redraws the expiration
        // annotation.
        launch { expirationsManager.expirationsFlow.collect { updateChartRate(); showExpiration(it) } }
    }

    private fun observeZoomRate(zoomOutRateFlow: Flow<Float>) {
        launch { zoomOutRateFlow.collect { chartFragment?.updateZoomRate(it) } }
    }

    private fun collectDealStates() {
        launch { chartAlveVoUseCase.state.collect(::processChartBinDealState) }
    }

}
