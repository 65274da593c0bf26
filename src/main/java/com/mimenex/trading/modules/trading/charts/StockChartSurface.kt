/*
 * Hosts a price chart view that owns one time axis, one price axis, a single main price series
 * chosen by chart type, overlay annotations and touch modifiers. A presenter, set through
 * setPresenter, supplies the time frame, chart data, last quote and start and focus dates, and the
 * surface reports X range movement back to it. Every X visible range change passes through one
 * listener that recomputes zoomOutRate, notifies range listeners, updates presenter dates and the
 * stored quote offset, and undoes zooms that leave 15..70 candles. Incoming quotes use that offset
 * to auto-scroll when the chart is not being touched.
 */
package com.mimenex.trading.modules.trading.charts

import delegates.asDelegate
import app.ohlc.CandleTimeFrame
import app.drawing.annotations.ChartAnnotationsSynchronizer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import TaskQueue.MainThreadDispatcher
import app.chart.PaddedNumericAxis
import app.chart.TimeAxis
import app.chart.annotation.CurrentRateAnnotation
import app.chart.annotation.GlowAnnotation
import app.chart.annotation.LoadingAnnotation
import app.chart.annotation2.ChartPoint
import app.chart.drawing.DrawingToolAnnotation
import app.chart.helpers.rangesWithinDelta
import app.chart.helpers.runSuspended
import app.chart.helpers.toChartPointFromStockChart
import app.chart.series.CandlestickChartSeries
import app.chart.series.GradientMountainSeries
import app.chart.series.MountainChartSeries
import app.chart.series.OhlcChartSeries
import app.chart.series.TimeFrameRenderableSeries
import app.datetime.AndroidDateFormatter
import assets.Asset
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixvevio.charting.ClipMode
import com.ixvevio.charting.Direction2D
import com.ixvevio.charting.modifiers.ModifierGroup
import com.ixvevio.charting.modifiers.PinchZoomModifier
import com.ixvevio.charting.modifiers.ZoomExtentsModifier
import com.ixvevio.charting.modifiers.ZoomPanModifier
import com.ixvevio.charting.numerics.labelProviders.DateLabelProvider
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.AnnotationBase
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation
import com.ixvevio.charting.visuals.axes.IAxisCore
import com.ixvevio.charting.visuals.axes.VisibleRangeChangeListener
import com.ixvevio.charting.visuals.layout.CanvasLayout
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import com.ixvevio.data.model.DateRange
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.data.model.IRange
import com.mimenex.trading.R
import crosshair.CrosshairModifierVO
import crosshair.DragListener
import crosshair.DraggableLinesModifier
import java.text.DecimalFormat
import java.util.Collections
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.math.roundToLong

/**
 * Base class for all chart surfaces, supporting line, mountain, bar and candlestick series.
 */
abstract class StockChartSurface(
    context: Context,
    yAxisPaddingTop: Double,
    yAxisPaddingBottom: Double
) : IxveVioSurface(context, null, 0) {

    companion object {
        /**
         * Allowed candle count across the visible span; a zoom that leaves it is undone in
         * onVisibleDateRangeChanged. zoomRateMapper uses the same bounds.
         */
        private val quotesOnScreenRange = 15L..70L
    }

    /**
     * Each listener here is attached to every main series built by setChartType and removed from
     * the series it replaces.
     */
    private val surfaceListeners = CopyOnWriteArraySet<ChartUpdateListener>()
    /**
     * Notified of every X and Y range change; CopyOnWriteArraySet iterates over a snapshot, so
     * adds and removes during notification do not disturb the loop.
     */
    private val rangeChangeListeners = CopyOnWriteArraySet<ChartRangeListener>()
    /**
     * Kept as one instance so restoreVisibleRange can detach and reattach exactly this listener.
     */
    private val visibleRangeListener = createVisibleRangeListener()
    private val drawingToolsController = ChartAnnotationsSynchronizer(this)
    private val crosshairModifier by lazy {
        DraggableLinesModifier(this)
    }

    /**
     * The chart presenter used by the chart.
     */
    protected lateinit var presenter: ChartPresenter<*>
        /**
         * Assigned only through setPresenter; reading the lateinit before that call throws.
         */
        @JvmName("assignPresenter") private set

    fun interface PaddingChangeListener {
        fun onPaddingChanged(padding: Int)
    }

    /**
     * Receives the X axis layout height after each onMeasure.
     */
    private var bottomPaddingListener: PaddingChangeListener? = null

    /**
     * The X axis (time axis) of the chart.
     */
    val xAxis = TimeAxis(context)

    /**
     * The Y axis (price axis) of the chart.
     */
    val yAxis = PaddedNumericAxis(context, yAxisPaddingTop, yAxisPaddingBottom)

    /**
     * Built by setChartType and null until a presenter has a selected asset; inserted at index 0
     * of renderableSeries and kept by setRenderableSeries.
     */
    protected var currentRenderableSeries: TimeFrameRenderableSeries? = null

    /**
     * True while a pan gesture is down or the crosshair is enabled; onQuoteReceived does not
     * auto-scroll while it is set.
     */
    private var isInteracting = false

    /**
     * Milliseconds from the visible range start to the last quote; 0 means unset and blocks
     * auto-scroll in onQuoteReceived.
     */
    private var timeOffset = 0L

    private val progressBarAnnotation by lazy {
        LoadingAnnotation(context)
    }
    private val glowPointAnnotation by lazy {
        GlowAnnotation(context)
    }

    /**
     * Passed into createMarkerAnnotation and shown or hidden together with the marker in
     * setAnnotationVisibility.
     */
    private val markerLine by lazy {
        HorizontalLineAnnotation(context)
    }
    private val markerAnnotation by lazy {
        createMarkerAnnotation(context, markerLine)
    }

    private val modifierGroup by lazy {
        createModifierGroup()
    }

    private val labelProvider: DateLabelProvider = ChartDateLabelProvider(AndroidDateFormatter(context))
    /**
     * Fraction digits are set by updatePrecision, and its pattern becomes the Y axis text format.
     */
    private val priceFormat = DecimalFormat()
    /**
     * Turns the candle count from quotesOnScreen into zoomOutRate.
     */
    private val zoomRateMapper = QuotesScaleCalculator(15, 70)
    /**
     * Starts true so the init call, which passes false, passes the change check and hides series
     * and annotations; later calls act only on a real change.
     */
    private var contentVisible = true

    /**
     * Starts at 1 and is rewritten on every X visible range change; outside code reads it through
     * zoomOutRateFlow or zoomOutRate.
     */
    private val zoomOutRateMutableFlow = MutableStateFlow(1f)
    val zoomOutRateFlow: StateFlow<Float> = zoomOutRateMutableFlow
    var zoomOutRate: Float by zoomOutRateMutableFlow.asDelegate()
        private set

    /**
     * Runs during base construction, because registerAnnotationListeners in init first reads
     * markerAnnotation; subclass properties are not yet initialized at that point.
     */
    protected abstract fun createMarkerAnnotation(context: Context, markerLine: HorizontalLineAnnotation): CurrentRateAnnotation

    /**
     * The axes exist before modifiers are added, and setContentVisibility runs last so the chart
     * starts hidden until content is shown.
     */
    init {
        initLayout()
        initXAxis()
        setupYAxis()
        registerAnnotationListeners()
        addChartModifiers()
        setContentVisibility(!contentVisible)
    }

    // Lifecycle Methods

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drawing tool annotations are refreshed on each attach, pairing with cancelJob on detach.
        drawingToolsController.refreshAnnotations()
    }

    override fun onDetachedFromWindow() {
        // The synchronizer's job is cancelled before the view leaves the window.
        drawingToolsController.cancelJob()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reported after super.onMeasure, so it uses the height from this measure pass.
        bottomPaddingListener?.onPaddingChanged(xAxis.layoutHeight)
    }

    /**
     * Supplies the X range for a time frame; setPresenter and setVisibleRange use it.
     */
    protected abstract fun createVisibleRange(timeFrame: CandleTimeFrame): DateRange
    protected abstract fun refreshData(animated: Boolean)

    open fun refresh() {
        refreshData(false)
    }

    /**
     * Unregisters the three annotations from surfaceListeners, stops X range callbacks so the
     * presenter gets no further updates, drops the main series' data and removes all modifiers.
     */
    open fun releaseResources() {
        removeSurfaceListener(progressBarAnnotation)
        removeSurfaceListener(glowPointAnnotation)
        removeSurfaceListener(markerAnnotation)
        xAxis.setVisibleRangeChangeListener(null)

        currentRenderableSeries?.dataSeries = null
        chartModifiers.clear()
    }

    fun setBottomPaddingChangeListener(listener: PaddingChangeListener?) {
        bottomPaddingListener = listener
    }

    /**
     * Acts only when no gesture or crosshair is active, the X axis is not animating and content is
     * shown. Example: span 100 min, range start 10:00, offset 70 min; a quote at 10:40 passes
     * 10:30, so with the start date on screen the range moves to 9:30..11:10, keeping the quote 70
     * min from the left edge. Otherwise only the offset is recomputed.
     */
    fun onQuoteReceived(quoteTime: Long) {
        if (!isInteracting && !xAxis.isAnimating && contentVisible) {
            val visibleRangeMillis = visibleDiff
            val shouldScroll = quoteTime > xAxis.visibleRange.min.time + (visibleRangeMillis * 0.3)

            if (isTimeOnScreen() && timeOffset != 0L && shouldScroll) {
                val minDate = quoteTime - timeOffset
                val maxDate = minDate + visibleRangeMillis
                animateToRange(DateRange(Date(minDate), Date(maxDate)), true)
            } else {
                updateTimeOffset()
            }
        }
    }

    private fun attachTouchListener() {
        // Returning false from onCrosshairTouch lets the adorner view's own touch handling still
        // run after the crosshair moves.
        adornerLayer.view.setOnTouchListener { _, event -> onCrosshairTouch(event) }
    }

    private fun detachTouchListener() {
        adornerLayer.view.setOnTouchListener(null)
    }

    // Renderable Series Management

    fun addRenderableSeries(series: List<BaseRenderableSeries>) {
        // Series and annotation list edits in this class all go through runSuspended.
        runSuspended { renderableSeries.addAll(series) }
    }

    private fun setSeriesVisibility(visible: Boolean) { renderableSeries.forEach { it.isVisible = visible } }

    fun removeSeries(series: List<BaseRenderableSeries>) {
        runSuspended { renderableSeries.removeAll(series) }
    }

    /** Replaces every series but the chart's own (indicator series) with the given ones. */
    fun setRenderableSeries(series: List<BaseRenderableSeries>) {
        runSuspended {
            // Any series equal to currentRenderableSeries stays in place; every other series,
            // including earlier indicators, is removed.
            renderableSeries.removeAll { it != currentRenderableSeries }
            renderableSeries.addAll(series)
        }
    }

    /** Reloads the chart series' data for the presenter's time frame; subclasses then place the X range. */
    open fun reloadData() {
        setTimeFrame(presenter.getTimeFrame())
    }

    // Chart Setup

    private fun setTimeFrame(timeFrame: CandleTimeFrame) {
        // No-op without a main series; otherwise the presenter's data for the frame is swapped in
        // before the series is told the frame.
        currentRenderableSeries?.apply {
            dataSeries = presenter.getChartSeries(timeFrame)
            setTimeFrame(timeFrame)
        }
    }

    private fun initLayout() {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        setTheme(R.style.ChartStyle)
    }

    private fun initXAxis() {
        xAxis.growBy = DoubleRange(0.1, 0.1)
        xAxis.labelProvider = labelProvider
        // This listener drives presenter updates, zoom rate and range notifications for every X
        // change.
        xAxis.setVisibleRangeChangeListener(visibleRangeListener)
        xAxes.add(xAxis)
    }

    private fun setupYAxis() {
        // When the Y data range extends past the visible range, onDataRangeChanged rescales Y.
        yAxis.setDataRangeChangeListener { onDataRangeChanged(it) }
        // On each callback the marker annotation is resized to the Y axis width, with the new
        // layout params applied in a posted runnable.
        yAxis.setListener { _, _, _, _ ->
            val layoutParams = markerAnnotation.layoutParams as CanvasLayout.LayoutParams
            layoutParams.setWidth(yAxis.layoutWidth)
            markerAnnotation.post { markerAnnotation.layoutParams = layoutParams }
        }
        // require throws if the axis reports anything but a DoubleRange; the marker update is
        // posted while range listeners are told at once.
        yAxis.setVisibleRangeChangeListener { _, _, newRange, _ ->
            require(newRange is DoubleRange)
            markerAnnotation.post { markerAnnotation.onRangeChanged(newRange) }
            notifyYRangeChanged(newRange)
        }
        yAxes.add(yAxis)
    }

    private fun registerAnnotationListeners() {
        // These become listeners of each main series that setChartType builds.
        addSurfaceListener(markerAnnotation)
        addSurfaceListener(glowPointAnnotation)
        addSurfaceListener(progressBarAnnotation)
    }

    private fun createModifierGroup(): ModifierGroup {
        return ModifierGroup(
            createZoomPanModifier(),
            createPinchZoomModifier(),
            createZoomExtentsModifier()
        )
    }

    private fun addChartModifiers() {
        // The gesture group goes in before the crosshair modifier.
        chartModifiers.add(modifierGroup)
        chartModifiers.add(crosshairModifier)
    }

    private fun onDataRangeChanged(axis: IAxisCore) {
        // Rescales Y only while gestures are enabled, which means the crosshair is off, and data
        // lies beyond the visible Y range on either side. Example: visible 100..110 with data max
        // 112 triggers zoomExtentsY.
        if (modifierGroup.isEnabled && (axis.maximumRange.maxAsDouble > axis.visibleRange.maxAsDouble
                    || axis.maximumRange.minAsDouble < axis.visibleRange.minAsDouble)
        ) {
            zoomExtentsY()
        }
    }

    // Listeners

    private fun onCrosshairTouch(event: MotionEvent): Boolean {
        // Moves the crosshair to the touch point converted into chart coordinates.
        setCrosshairModifierPosition(toChartPointFromStockChart(event.x, event.y))
        return false
    }

    private fun notifyDateRangeChanged(range: DateRange) {
        // Both notify methods lock the same set, so X and Y notifications never run concurrently.
        synchronized(rangeChangeListeners) {
            rangeChangeListeners.forEach { listener -> listener.onDateRangeChanged(range) }
        }
    }

    private fun notifyYRangeChanged(range: DoubleRange) {
        synchronized(rangeChangeListeners) {
            rangeChangeListeners.forEach { listener -> listener.onDoubleRangeChanged(range) }
        }
    }

    fun addRangeListener(listener: ChartRangeListener) { rangeChangeListeners.add(listener) }

    fun removeRangeChangeListener(listener: ChartRangeListener) { rangeChangeListeners.remove(listener) }

    private fun addSurfaceListener(listener: ChartUpdateListener) { surfaceListeners.add(listener) }

    private fun removeSurfaceListener(listener: ChartUpdateListener) { surfaceListeners.remove(listener) }

    fun invalidateSeries() { renderableSeries?.forEach { it.invalidateElement() } }

    // Modifiers

    fun applyChartSettings(vo: CrosshairModifierVO) {
        // Enabling the crosshair disables pan, pinch and double-tap and marks the chart as
        // interacting, which also stops quote auto-scroll. The Y rescale in onDataRangeChanged
        // stops too.
        if (vo.isAnnotationTouchesAllowed) {
            attachTouchListener()
        } else {
            detachTouchListener()
        }
        modifierGroup.isEnabled = !vo.isEnabled
        isInteracting = vo.isEnabled
        crosshairModifier.setState(vo)
    }

    private fun createZoomPanModifier(): ZoomPanModifier {
        // Pans horizontally only.
        return object : ZoomPanModifier() {
            init {
                receiveHandledEvents = true
                direction = Direction2D.XDirection
                setClipModeX(ClipMode.None)
            }

            override fun onDown(e: MotionEvent): Boolean {
                // isInteracting holds from finger down to release.
                isInteracting = true
                return super.onDown(e)
            }

            override fun onUp(e: MotionEvent) {
                super.onUp(e)
                // Recomputing the offset on release lets auto-scroll continue from the position
                // the user left.
                isInteracting = false
                updateTimeOffset()
            }
        }
    }

    private fun createZoomExtentsModifier(): ZoomExtentsModifier {
        return object : ZoomExtentsModifier() {
            /**
             * Double tap skips the superclass zoom and asks the presenter to scroll to the chart
             * start date.
             */
            override fun onDoubleTap(e: MotionEvent): Boolean {
                presenter.scrollToDate(currentTargetDate)
                return true
            }
        }
    }

    private fun createPinchZoomModifier(): PinchZoomModifier {
        // Pinch zoom on the X axis only.
        return PinchZoomModifier().apply {
            receiveHandledEvents = true
            direction = Direction2D.XDirection
            scaleFactor = 1.0f
            isUniformZoom = true
        }
    }

    fun setCrosshairModifierListener(listener: DragListener) { crosshairModifier.setListener(listener) }

    fun resetCrosshair() { crosshairModifier.clearListener() }

    fun setCrosshairModifierPosition(chartPoint: ChartPoint) { crosshairModifier.setPositionFromChart(chartPoint) }

    var crosshairRelativePosition: PointF
        get() = crosshairModifier.getPosition()
        set(point) { crosshairModifier.setPosition(point) }

    // Range Logic

    private fun isQuotesOutsideRange(): Boolean {
        // Example: a span of 80 candles gives true, and 40 gives false.
        return quotesOnScreen !in quotesOnScreenRange
    }

    // The visible span is limited to 67 candles of the current time frame once it
    // exceeds 67 periods of the longest time frame.
    private val visibleDiff: Long
        get() {
            // Example: if the largest frame were one day and the current frame one minute, spans
            // up to 67 days pass through unchanged, while longer spans give 67 minutes.
            val diff = (xAxis.visibleRange.diff as Date).time
            return if (diff > CandleTimeFrame.getLargestTimeFrame().toMillis() * 67) {
                presenter.getTimeFrame().toMillis() * 67
            } else {
                diff
            }
        }

    /**
     * Integer division truncates: 97 min at a 5-min frame gives 19 candles.
     */
    private val quotesOnScreen: Long get() = visibleDiff / presenter.getTimeFrame().toMillis()

    /**
     * Without a last quote, the previous offset stays.
     */
    private fun updateTimeOffset() {
        presenter.getLastQuote()?.let { latestQuote ->
            timeOffset = latestQuote.createdAt.time - xAxis.visibleRange.min.time
        }
    }

    private fun createVisibleRangeListener(): VisibleRangeChangeListener {
        return VisibleRangeChangeListener { axis, oldRange, newRange, isAnimating ->
            require(oldRange is DateRange && newRange is DateRange)
            onVisibleDateRangeChanged(oldRange, newRange, axis, isAnimating)
        }
    }

    private fun onVisibleDateRangeChanged(
        oldRange: DateRange,
        newRange: DateRange,
        axis: IAxisCore,
        isAnimating: Boolean
    ) {
        // zoomOutRate and range listeners update on every change, including during animation.
        updateZoomOutRate()
        notifyDateRangeChanged(newRange)

        // A left edge moving forward sets the focus to the new right edge and may cap it.
        // Otherwise the presenter gets the new left edge as chart start.
        if (oldRange.minAsDouble < newRange.minAsDouble) {
            presenter.setFocusDate(newRange.max)
            keepLatestVisible(axis, newRange)
        } else {
            presenter.setChartStartDate(newRange.min)
        }

        updateTimeOffset()

        // Only span changes outside animations are checked against the candle limit; pure pans
        // keep the same diff and skip the check.
        if (oldRange.diff.compareTo(newRange.diff) != 0 && !isAnimating) {
            if (isQuotesOutsideRange()) {
                restoreVisibleRange(axis, oldRange, newRange)
            }
        }
    }

    /**
     * The listener is detached while old bounds are copied into newRange, so any notification from
     * that write does not reach visibleRangeListener.
     */
    private fun restoreVisibleRange(axis: IAxisCore, oldRange: DateRange, newRange: DateRange) {
        axis.setVisibleRangeChangeListener(null)
        newRange.set(oldRange)
        axis.setVisibleRangeChangeListener(visibleRangeListener)
    }

    fun animateToRange(dateRange: DateRange, animated: Boolean) {
        // Nothing happens unless rangesWithinDelta accepts the target. Y is rescaled at once on
        // the main thread and again after the 500 ms animation, so it fits the final X range.
        if (xAxis.visibleRange.rangesWithinDelta(dateRange)) {
            MainThreadDispatcher.runOnMainThread { zoomExtentsY() }
            if (animated) {
                xAxis.animateVisibleRangeTo(dateRange, 500)
                MainThreadDispatcher.runOnMainThreadDelayed(500L) { zoomExtentsY() }
            } else {
                xAxis.animateVisibleRangeTo(dateRange, 0)
                zoomExtentsY()
            }
        }
    }

    private fun keepLatestVisible(axis: IAxisCore, newRange: IRange<*>) {
        val rangeHistoryWidth = visibleDiff.toDouble()
        // Caps the right edge at currentTime plus 70% of the span. Example: span 100 min, current
        // time 12:00, cap 13:10; a new max of 13:20 resets the range to 11:30..13:10.
        val endRangeDate = xAxis.currentTime.time + (rangeHistoryWidth * 0.7).toLong()
        if (newRange.maxAsDouble >= endRangeDate) {
            axis.visibleRange.setMinMaxDouble(endRangeDate - rangeHistoryWidth, endRangeDate.toDouble())
        }
    }

    private fun updateZoomOutRate() {
        // Runs on each X change, so zoomOutRateFlow follows the zoom level.
        zoomOutRate = zoomRateMapper.getScaleFactor(quotesOnScreen)
    }

    /**
     * The date used as the “current target” for time-range calculations.
     */
    val currentTargetDate: Date get() = presenter.getChartStartDate()

    /**
     * Indicates whether the current target date is within the visible range.
     */
    fun isTimeOnScreen(): Boolean {
        // Checks the presenter's chart start date, not the last quote, against the X range.
        return xAxis.visibleRange.isValueWithinRange(currentTargetDate)
    }

    var xVisibleRange: Pair<Date, Date>
        get() = xAxis.visibleRange.min to xAxis.visibleRange.max
        set(value) {
            // Writes both bounds at once, without the animation or Y rescale that animateToRange
            // performs.
            xAxis.visibleRange.setMinMax(value.first, value.second)
        }

    fun scrollToDate(target: Date) {
        val visibleRangeWidth = visibleDiff.toDouble()
        // Puts the target 60% of the span from the left. Example: span 100 min, target 12:00,
        // range 11:00..12:40.
        val startDate = Date(target.time - (0.6 * visibleRangeWidth).roundToLong())
        val endDate = Date(target.time + (visibleRangeWidth * 0.4).roundToLong())
        animateToRange(DateRange(startDate, endDate), true)
    }

    //------------------------------------------------------------------------------------------
    // Chart Setup & Configuration
    //------------------------------------------------------------------------------------------

    private fun createMountainSeries(asset: Asset) = GradientMountainSeries(xAxis, presenter.getQuotesDataManager(), context, presenter.getTimeFrame(), asset.ric)

    private fun createBarSeries(asset: Asset): OhlcChartSeries = OhlcChartSeries(xAxis, presenter.getQuotesDataManager(), context, presenter.getTimeFrame(), asset.ric)


    private fun createCandlestickSeries(asset: Asset) = CandlestickChartSeries(xAxis, presenter. getQuotesDataManager(), context, presenter.getTimeFrame(), asset.ric)

    /**
     * LINE and HEIKIN_ASHI both build MountainChartSeries, with isVisibleChart false for
     * HEIKIN_ASHI.
     */
    private fun createLineRenderableSeries(asset: Asset, isVisibleChart: Boolean = true) = MountainChartSeries(xAxis, presenter.getQuotesDataManager(), context, presenter.getTimeFrame(), asset.ric, isVisibleChart)

    /**
     * Tears down the old main series, releasing it, detaching listeners, clearing data and queuing
     * removal, before building the new one. With no selected asset, the chart ends up with no main
     * series.
     */
    fun setChartType(chartType: ChartType) {
        currentRenderableSeries?.let { series ->
            series.release()
            surfaceListeners.forEach(series::removeListener)
            series.dataSeries = null
            removeSeriesLater(series)
        }

        currentRenderableSeries = null

        presenter.getSelectedAsset()?.let { selectedAsset ->
            currentRenderableSeries = when (chartType) {
                ChartType.LINE -> createLineRenderableSeries(selectedAsset)
                ChartType.MOUNTAIN -> createMountainSeries(selectedAsset)
                ChartType.BAR -> createBarSeries(selectedAsset)
                ChartType.CANDLE_STICK -> createCandlestickSeries(selectedAsset)
                ChartType.HEIKIN_ASHI -> createLineRenderableSeries(selectedAsset, false)
            }

            // BAR and CANDLE_STICK are not built on ONE_SECOND. The presenter switches to
            // FIVE_SECONDS and the X range is reset before the data load below.
            if (CandleTimeFrame.ONE_SECOND == presenter.getTimeFrame()) {
                if (chartType == ChartType.BAR || chartType == ChartType.CANDLE_STICK) {
                    val newTimeFrame = CandleTimeFrame.FIVE_SECONDS
                    presenter.applyTimeFrame(newTimeFrame)
                    setVisibleRange(newTimeFrame)
                }
            }

            setTimeFrame(presenter.getTimeFrame())
        }

        currentRenderableSeries?.let { series ->
            surfaceListeners.forEach(series::addListener)
            // Inserted at index 0, the position setRenderableSeries preserves.
            addSeriesAtTop(series)
        }
    }

    private fun removeSeriesLater(renderableSeries: TimeFrameRenderableSeries) {
        runSuspended {
            this.renderableSeries.remove(renderableSeries)
        }
    }

    private fun addSeriesAtTop(series: TimeFrameRenderableSeries) {
        runSuspended {
            renderableSeries.add(0, series)
        }
    }

    private fun addAnnotationSafely(annotation: AnnotationBase) {
        // The add is skipped if the annotation is already present.
        if (!annotations.contains(annotation)) {
            runSuspended {
                annotations.add(annotation)
            }
        }
    }

    /**
     * The marker, its line and the glow point show or hide as one group; the progress bar is
     * handled on its own.
     */
    private fun setAnnotationVisibility(visible: Boolean) {
        runSuspended {
            if (visible) {
                Collections.addAll(annotations, markerAnnotation, markerLine, glowPointAnnotation)
            } else {
                annotations.remove(markerAnnotation)
                annotations.remove(markerLine)
                annotations.remove(glowPointAnnotation)
            }
        }
    }

    fun setContentVisibility(visible: Boolean) {
        // Repeating the current state does nothing, so refreshData runs only on a hidden-to-shown
        // switch.
        if (contentVisible != visible) {
            contentVisible = visible
            setSeriesVisibility(contentVisible)
            setAnnotationVisibility(contentVisible)
            if (contentVisible) {
                refreshData(false)
            }
        }
    }

    private fun removeAnnotationLater(annotation: AnnotationBase) {
        runSuspended {
            annotations.remove(annotation)
        }
    }

    fun showProgressBar() {
        addAnnotationSafely(progressBarAnnotation)
    }

    fun addProgressBar() {
        removeAnnotationLater(progressBarAnnotation)
    }

    fun updatePrecision(precision: Int, isAssetChanged: Boolean) {
        // The format and Y axis change only when the digit count changes, while the marker gets
        // every call together with isAssetChanged.
        if (priceFormat.minimumFractionDigits != precision) {
            priceFormat.minimumFractionDigits = precision
            priceFormat.maximumFractionDigits = precision
            yAxis.setTextFormatting(priceFormat.toPattern())
            yAxis.setPrecision(precision)
        }

        markerAnnotation.setDecimalPlaces(precision, isAssetChanged)
    }

    //------------------------------------------------------------------------------------------
    // Helper Methods
    //------------------------------------------------------------------------------------------

    fun setVisibleRange(timeFrame: CandleTimeFrame) {
        // Loads data for the frame, then takes the subclass range, focuses the presenter on its
        // start and animates there.
        setTimeFrame(timeFrame)
        val newRange = createVisibleRange(timeFrame)
        presenter.setFocusDate(newRange.min)
        animateToRange(newRange, true)
    }

    fun setMaxScroll(lastDate: Date) {
        // currentTime is the anchor keepLatestVisible uses to cap scrolling forward.
        xAxis.setCurrentTime(lastDate)
    }


    fun setPresenter(presenter: ChartPresenter<*>) {
        this.presenter = presenter
        val visibleRange = createVisibleRange(presenter.getTimeFrame())
        // Sets the X range directly, with no animation, to the subclass range for the presenter's
        // frame.
        xAxis.visibleRange.set(visibleRange)
    }

    fun setDrawingToolAnnotationsFlow(flow: Flow<List<DrawingToolAnnotation>>) {
        drawingToolsController.setAnnotationsFlow(flow)
    }

    /**
     * Resets the accumulated time offset to 0.
     */
    protected fun prepareForReload() {
        // A zero offset stops auto-scroll in onQuoteReceived until updateTimeOffset runs again.
        timeOffset = 0L
    }
}
