package com.mimenex.trading.modules.trading.charts

import RenbeTo.AccountManager
import app.assets2.AssetEligibilityChecker
import app.auth.popup.QuotesOnChartController
import app.auth.popup.TabManager
import app.chart.indicators2.ChartIndicatorsManager
import app.chart.indicators2.IndicatorChartConfig
import app.chart.indicators2.IndicatorObserver
import app.chart.indicators2.IndicatorSettingsCoordinator
import app.chart.indicators2.ManipulatorRegistry
import app.chart.indicators2.SeriesType
import app.chart.indicators2.SimpleIndicatorChartConfig
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.timeframe.ChartTypeCoordinator
import app.core2.ServerTimeProvider
import app.daterange.DateVisibleRange
import app.daterange.VisibleRangeHolder
import app.deals2.DealsSyncManager
import app.deals2.PendingDealsTracker
import app.drawing.annotations.DrawingToolAnnotationsController
import app.mvp.ScopeProvider
import app.network4.ConnectionManager
import app.ohlc.CandleTimeFrame
import app.ohlc.MarketDataCache
import app.ohlc.OhlcQuote
import app.ohlc.OhlcSubscriptionManager
import app.sheet.SheetController
import app.trading.assets.Asset
import app.trading.assets.ChartViewModel
import app.trading.screens.AssetsScreen
import app.assets.AssetSelectMode
import chart.toolbar.education.EducationBadgeController
import chart.type.ui.ChartTypeManager
import com.mimenex.trading.presentation.AsyncPresenter
import crosshair.CrosshairDrawingToolPresenter
import crosshair.DragListener
import app.chart.annotation2.ChartPoint
import java.util.Date
import kotlinx.coroutines.Job

/**
 * The chart's core, shared by the bin, CFD and DRT charts. It follows the selected asset, feeds the
 * fragment its quotes, precision, chart type, time frame, indicator panels and drawings, and hands
 * the tool-specific parts (deals, expirations, errors) to the subclass hooks. F is the fragment it
 * drives; the fields are filled by [ChartPresenterMembersInjector].
 */
abstract class ChartPresenter<F>(coroutineScopeFactory: ScopeProvider) : AsyncPresenter<F>(coroutineScopeFactory) {

    lateinit var activeDealsLoader: DealsSyncManager
    lateinit var chartLoadingUsecase: ChartLoadingMonitor
    internal lateinit var chartToolbarBadgesObserver: EducationBadgeController
    internal lateinit var drawingToolAnnotationsManager: DrawingToolAnnotationsController
    internal lateinit var indicatorSettingsCoordinator: IndicatorSettingsCoordinator
    lateinit var crosshairModifierInteractor: CrosshairDrawingToolPresenter
    lateinit var chartVisibleRangeController: VisibleRangeHolder
    lateinit var chartAvailabilityObserver: QuotesOnChartController
    lateinit var tabManager: TabManager
    lateinit var tradingDealsRatesCalculator: DealPriceRange
    lateinit var timeFrameController: ChartTypeCoordinator
    lateinit var connectionManager: ConnectionManager
    lateinit var sheetController: SheetController
    lateinit var indicatorsManager: ChartIndicatorsManager
    lateinit var serverTimeProvider: ServerTimeProvider
    lateinit var accountTypeManager: AccountManager
    lateinit var assetsEnabledUseCase: AssetEligibilityChecker
    lateinit var dealsInitializeController: PendingDealsTracker
    lateinit var quotesDataManager: MarketDataCache
    lateinit var chartStateController: ChartViewModel
    lateinit var indicatorChartRouter: ManipulatorRegistry
    lateinit var assetQuotesContainer: OhlcSubscriptionManager
    lateinit var chartTypeController: ChartTypeManager

    /** The attached fragment, or null between onDestroyView and the next attach. */
    val chartFragment: F? get() = view

    private val chart: ChartFragment<*, *>? get() = view as? ChartFragment<*, *>

    /** The asset the chart shows; null until the first asset arrives or when it is not supported. */
    var selectedAsset: Asset? = null
        private set

    /** The newest date the user scrolled to (right edge) and the oldest one shown (left edge). */
    private var focusDate: Date? = null
    private var chartStartDate: Date = Date()

    private var viewJobs: List<Job> = emptyList()

    /** The ric whose deals and annotations the subclass has brought up (showAssetStatus), so it runs once per asset. */
    private var shownRic: String? = null

    private var destroyingView = false

    /** Whether this view's indicators were built (once a view: they follow the asset by their candles). */
    private var indicatorsShown = false

    /** The series that indicators draw over the main chart (moving averages, Heikin-Ashi candles...), by their config. */
    private val overlays = LinkedHashMap<IndicatorChartConfig, List<com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries>>()

    private val quoteListener = MarketDataCache.QuoteListener { ric, _ ->
        val asset = selectedAsset
        if (asset != null && asset.ric == ric) {
            getLastQuote()?.let { quote ->
                chart?.updateQuoteTime(quote.createdAt.time)
                updateLastQuote(ric, quote)
            }
        }
    }

    private val precisionListener = object : MarketDataCache.PrecisionListener {
        override fun onPrecision(ric: String, precision: Int) {
            if (selectedAsset?.ric == ric) chart?.setPrecision(precision, false)
        }
    }

    private val dealsLoadedListener = SetDealsCallback(this)

    private val indicatorObserver = object : IndicatorObserver {
        override fun onIndicatorAdded(id: Int, config: IndicatorChartConfig) = onConfigChanged(id, config)

        override fun onIndicatorUpdated(id: Int, config: IndicatorChartConfig) = onConfigChanged(id, config)

        override fun onIndicatorRemoved(id: Int, config: IndicatorChartConfig) = onConfigRemoved(id, config)
    }

    private val crosshairListener = object : DragListener {
        override fun onChartPointChanged(chartPoint: ChartPoint) = crosshairModifierInteractor.handleChartPoint(chartPoint)

        override fun onTap() = crosshairModifierInteractor.finishCreation()
    }

    private val chartPresence = object : QuotesOnChartController.QuotesOnChartPresence {
        override val isLoaded: Boolean get() = chartLoadingUsecase.isLoaded
    }

    // Hooks of the bin, CFD and DRT charts

    /** Whether this chart can show the asset (the bin chart only options, and so on). */
    abstract fun isAssetSupported(asset: Asset): Boolean

    /** A supported asset has become active: the subclass subscribes its deals and annotations. */
    abstract fun showAssetStatus(asset: Asset)

    /** Each quote of the selected asset, as the newest candle of the current time frame. */
    abstract fun updateLastQuote(ric: String, lastOhlcQuote: OhlcQuote)

    /** The deals (or other tool data) drawn over the chart are to be rebuilt. */
    abstract fun updateChartView()

    /** The chart's data was replaced (new asset, reload): drawn deals are cleared. */
    abstract fun onChartDataChanged()

    /** An indicator was added or changed: its panel is drawn or redrawn. */
    open fun onConfigChanged(id: Int, config: IndicatorChartConfig) {
        val chart = chart ?: return
        if (config is TechnicalIndicatorChartConfig) {
            chart.removeSurface(id)
            chart.addSurface(id, config)
        } else if (config is SimpleIndicatorChartConfig) {
            overlays[config] = config.renderableSeriesList
            chart.setRenderableSeries(overlays.values.flatten())
        }
    }

    /** An indicator was removed: its panel goes away. */
    open fun onConfigRemoved(id: Int, config: IndicatorChartConfig) {
        if (config is SimpleIndicatorChartConfig) {
            if (overlays.remove(config) != null) chart?.setRenderableSeries(overlays.values.flatten())
        } else chart?.removeSurface(id)
    }

    /** The selected asset changed (null: none). */
    open fun onAssetChanged(asset: Asset?) {
        onAssetSelected(asset)
    }

    /**
     * Leaves the previous asset and loads the new one: quotes, precision and indicators follow it;
     * an unsupported asset shows the "unavailable asset" view.
     */
    open fun onAssetSelected(asset: Asset?) {
        selectedAsset?.let { previous ->
            quotesDataManager.removeQuoteListener(previous.ric, quoteListener)
            quotesDataManager.removePrecisionListener(previous.ric, precisionListener)
            indicatorsManager.unsubscribeQuotes(previous.ric)
        }
        shownRic = null
        if (asset == null || !isAssetSupported(asset)) {
            selectedAsset = null
            chart?.showUnavailableAsset()
            return
        }
        selectedAsset = asset
        assetQuotesContainer.subscribe(asset.ric)
        quotesDataManager.addQuoteListener(asset.ric, quoteListener)
        quotesDataManager.addPrecisionListener(asset.ric, precisionListener)
        quotesDataManager.requestCandlesIfNeeded(asset.ric, anchorDate(), getTimeFrame())
        if (indicatorsShown) indicatorsManager.setAssetRic(asset.ric) else showIndicators(asset.ric)
        indicatorsManager.subscribeQuotes(asset.ric)
        chart?.let {
            it.setChartType2(chartTypeController.chartType)
            it.reload()
            it.scrollToDate(anchorDate())
        }
    }

    /**
     * Runs after the subclass has handled the change (onAssetChanged): an active asset gets its deals and
     * annotations at once, since the chart state does not emit again when it stays active.
     */
    private fun selectAsset(asset: Asset?) {
        onAssetChanged(asset)
        val selected = selectedAsset ?: return
        if (chartLoadingUsecase.isLoaded && assetsEnabledUseCase.isEligibleForAsset(selected)) detachAsset(selected)
    }

    // View lifecycle

    override fun onViewAttached(view: F) {
        super.onViewAttached(view)
        chartAvailabilityObserver.addQuotesOnChartPresence(chartPresence)
        indicatorChartRouter.addManipulator(indicatorObserver)
        activeDealsLoader.addListener(dealsLoadedListener)
        chartToolbarBadgesObserver.observeUserStatus()
        chart?.setDrawingToolAnnotations(drawingToolAnnotationsManager.drawingToolAnnotations)
        viewJobs = listOf(
            launch { chartLoadingUsecase.chartLoaded.collect(BooleanVisibilityCallback(this@ChartPresenter)) },
            launch { chartStateController.state.collect(LoadingStateHandler(this@ChartPresenter)) },
            launch { timeFrameController.timeFrameFlow.collect(TimeFrameCallback(this@ChartPresenter)) },
            launch { chartTypeController.chartTypeFlow.collect(ChartTypeCallback(this@ChartPresenter)) },
            launch { crosshairModifierInteractor.modifierFlow.collect(ChartUpdateConsumer(this@ChartPresenter)) },
            launch { tabManager.selectedAsset.collect { selectAsset(it) } },
        )
    }

    override fun onDestroyView() {
        viewJobs.forEach { it.cancel() }
        viewJobs = emptyList()
        shownRic = null
        indicatorsShown = false
        overlays.clear()
        chartAvailabilityObserver.removeQuotesOnChartPresence(chartPresence)
        indicatorChartRouter.removeManipulator(indicatorObserver)
        activeDealsLoader.removeListener(dealsLoadedListener)
        chartToolbarBadgesObserver.cancel()
        destroyingView = true
        super.onDestroyView()
        destroyingView = false
    }

    /** The data behind the chart is gone (connection or assets not loaded): the loading view shows. */
    public override fun onDetach() {
        // The base presenter also calls this while the view is being destroyed: nothing is shown then.
        if (!destroyingView) chart?.showLoading()
    }

    /** Quotes and assets are loaded: the loading view fades and the selected asset is shown. */
    fun onAssetLoaded() {
        chart?.showLoadingSlow()
        selectAsset(tabManager.currentAsset2)
    }

    /** The asset became active on the chart: the tool's deals and annotations are brought up for it. */
    fun detachAsset(asset: Asset) {
        if (shownRic == asset.ric) return
        shownRic = asset.ric
        chart?.setContentVisibility(true)
        onChartDataChanged()
        showAssetStatus(asset)
        updateChartView()
    }

    /** Called by the fragment once its chart surface exists. */
    fun refreshChart() {
        val chart = chart ?: return
        chart.setChartType2(chartTypeController.chartType)
        chart.setVisibleRange(getTimeFrame())
        chart.setCrosshairListener(crosshairListener)
        if (chartLoadingUsecase.isLoaded) onAssetLoaded() else onDetach()
    }

    /** The "choose" button of the unavailable-asset view: the asset list opens to replace it. */
    fun updateSheet() {
        sheetController.showScreen(AssetsScreen(false, assetSelectMode = AssetSelectMode.ReplaceMode))
    }

    /** All deals were (re)loaded: the drawn deals are rebuilt. */
    fun setDeals() {
        updateChartView()
    }

    // Chart type and time frame

    fun setChartType(chartType: ChartType) {
        chart?.setChartType2(chartType)
        if (indicatorsShown) showChartTypeSeries(chartType)
    }

    /**
     * The indicators of this view, built for [ric]: the series of an earlier view end unseen by this one (it has no
     * panels yet), then each visible config gets its series and this view its panels and overlays.
     */
    private fun showIndicators(ric: String) {
        indicatorChartRouter.removeManipulator(indicatorObserver)
        indicatorsManager.clearIndicators()
        indicatorChartRouter.addManipulator(indicatorObserver)
        indicatorsManager.reloadForAsset(ric, getTimeFrame())
        indicatorsShown = true
        showChartTypeSeries(chartTypeController.chartType)
    }

    /** The chart type's own series: Heikin-Ashi candles over the hidden line of that type. */
    private fun showChartTypeSeries(chartType: ChartType) {
        indicatorsManager.clearSystemIndicators()
        if (chartType == ChartType.HEIKIN_ASHI) indicatorsManager.addSystemIndicator(SeriesType.HEIKIN_ASHI)
    }

    fun getTimeFrame(): CandleTimeFrame = timeFrameController.timeFrame

    /** The time frame the user picked (from the flow): indicators and the visible range follow it. */
    fun setTimeFrame(timeFrame: CandleTimeFrame) {
        indicatorsManager.setTimeFrame(timeFrame)
        chart?.setVisibleRange(timeFrame)
        onChartDataChanged()
        updateChartView()
    }

    /** Changes the time frame from the chart itself (bar and candle charts have no one-second frame). */
    fun applyTimeFrame(timeFrame: CandleTimeFrame) {
        timeFrameController.timeFrame = timeFrame
    }

    // Data

    @JvmName("quotesDataCache")
    fun getQuotesDataManager(): MarketDataCache = quotesDataManager

    @JvmName("currentAsset")
    fun getSelectedAsset(): Asset? = selectedAsset

    fun getChartSeries(timeFrame: CandleTimeFrame) =
        selectedAsset?.let { assetQuotesContainer.getSeries(it.ric, timeFrame) }

    /** The newest candle of the selected asset in the current time frame. */
    fun getLastQuote(): OhlcQuote? =
        selectedAsset?.let { quotesDataManager.getLatestCandle(it.ric, getTimeFrame()) }

    fun currentTimeFrame(): CandleTimeFrame = getTimeFrame()

    fun lastQuote(): OhlcQuote? = getLastQuote()

    /** The last quote, which the expiration annotations are placed after. */
    protected fun getCurrentTime(): OhlcQuote? = lastQuote()

    /** The Y range widened so that the selected asset's open deals stay in view. */
    fun extendRangeWithDeals(min: Double, max: Double): Pair<Double, Double> =
        selectedAsset?.let { tradingDealsRatesCalculator.getDealRange(it, min, max) } ?: (min to max)

    // Visible range

    /** The candles of the range's ends are loaded where they are missing (scrolling back loads older blocks). */
    fun setVisibleRange(range: DateVisibleRange) {
        chartVisibleRangeController.setVisibleRange(range)
        selectedAsset?.let { asset ->
            for (date in listOf(range.min, range.max)) quotesDataManager.requestCandlesIfNeeded(asset.ric, date, getTimeFrame())
        }
    }

    /** True once the user scrolled away from the newest quote: a new time frame keeps the centre of the view. */
    fun shouldKeepVisibleCenter(): Boolean {
        val focus = focusDate ?: return false
        val last = lastQuote() ?: return false
        return focus.before(last.createdAt)
    }

    /** The date a fresh range is placed around: the newest quote, or the server time without one. */
    fun anchorDate(): Date = lastQuote()?.createdAt ?: Date(serverTimeProvider.getServerTimeMs())

    fun setFocusDate(date: Date) {
        focusDate = date
    }

    fun setChartStartDate(date: Date) {
        chartStartDate = date
    }

    /** The chart's current target, the newest quote: the chart follows the quotes while it is on screen. */
    fun getChartStartDate(): Date = anchorDate()

    fun scrollToDate(date: Date) {
        chart?.scrollToDate(date)
    }
}
