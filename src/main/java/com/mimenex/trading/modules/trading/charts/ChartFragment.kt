/*
 * Hosts a stock chart in a fragment and passes presenter commands on to the chart surface or to
 * the panel manager that holds the indicator panels. A subclass supplies the surface in
 * onCreateView and the series view in onViewCreated. onViewCreated then links the surface to the
 * presenter, builds the panel manager and registers the range listener, whose date-range callbacks
 * go back to the presenter as visible ranges. After that it asks the presenter to refresh and
 * restores any saved x range and crosshair position. onDestroyView takes these links down in
 * reverse and releases the surface.
 */
package com.mimenex.trading.modules.trading.charts

import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.animation.fadeIn
import app.animation.fadeOut
import app.browser.tabs.LocalizedError
import app.chart.drawing.DrawingToolAnnotation
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendListener
import app.chart.overtop.OvertopChartSurfaceView
import app.daterange.toDateVisibleRange
import app.ohlc.CandleTimeFrame
import app.snackbar.analytics.showError
import com.nucleus.view.NucleusFragment
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import com.ixvevio.data.model.DateRange
import com.ixvevio.data.model.DoubleRange
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentChartsBinding
import crosshair.CrosshairModifierVO
import crosshair.DragListener
import presenters.PresenterFactory
import java.util.Date
import kotlinx.coroutines.flow.Flow
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

@Suppress("UNCHECKED_CAST", "unused")
abstract class ChartFragment<F : ChartFragment<F, P>, P : ChartPresenter<F>>(
    presenterFactory: PresenterFactory<P>
) : NucleusFragment<P>(R.layout.fragment_charts, presenterFactory) {

    companion object {

        /**
         * Bundle keys used by onSaveInstanceState and read back in onViewCreated. Both values are
         * written together, and on restore the crosshair is read only when the range key is
         * present.
         */
        private const val SAVED_STATE_X_VISIBLE_RANGE = "x_visible_range"
        private const val SAVED_CROSSHAIR_COORD = "crosshair_relative_position"
    }

    protected val binding: FragmentChartsBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentChartsBinding::class.java)::bind
    )

    /**
     * Assigned in onViewCreated, so addManipulator, addSurface, removeSurface and updateSurface
     * throw UninitializedPropertyAccessException if they are called before then.
     */
    private lateinit var chartSurfacesContainer: ChartPanelManager

    /**
     * Only this class can assign it, in onCreateView, so it exists before onViewCreated and before
     * any forwarding method runs.
     */
    protected lateinit var chartSurface: StockChartSurface
        private set

    private fun showView() {
        // The view is null before onCreateView and after the view is destroyed, and then the safe
        // call does nothing.
        this.view?.visibility = View.VISIBLE
    }

    fun addManipulator(manipulator: LegendListener) {
        chartSurfacesContainer.setManipulator(manipulator)
    }

    fun setPrecision(precision: Int, isAssetChanged: Boolean) {
        chartSurface.updatePrecision(precision, isAssetChanged)
    }

    fun setDrawingToolAnnotations(flow: Flow<List<DrawingToolAnnotation>>) {
        chartSurface.setDrawingToolAnnotationsFlow(flow)
    }

    abstract fun createChartSurface(): StockChartSurface

    fun setChartType2(chartType: ChartType) {
        chartSurface.setChartType(chartType)
    }

    fun resetZoom() {
        chartSurface.addProgressBar()
    }


    fun zoomToExtentsY() {
        chartSurface.zoomExtentsY()
    }

    fun showLoading() {
        showView()
        // Durations are in milliseconds. showView runs first so the fade is not hidden inside an
        // invisible root.
        binding.chartLoadingLayout.root.fadeIn(200L)
    }

    fun refreshSurface() {
        // Reloads the surface's data, then requests layout on the container view from the binding
        // so it is measured again.
        this.chartSurface.reloadData()
        binding.chartSurface.requestLayout()
    }

    fun updateQuoteTime(quoteTime: Long) {
        chartSurface.onQuoteReceived(quoteTime)
    }

    fun setLastDate(lastDate: Date) {
        chartSurface.setMaxScroll(lastDate)
    }

    fun hideView() {
        view?.visibility = View.INVISIBLE
    }

    fun scrollToDate(target: Date) {
        chartSurface.scrollToDate(target)
    }

    fun showUnavailableAsset() {
        binding.unavailableAssetLayout.root.visibility = View.VISIBLE
    }

    /** The asset could not be loaded: the "choose another asset" view shows over the chart. */
    fun showAssetError() {
        showView()
        showUnavailableAsset()
    }

    /** Trading on this platform is switched off: the chart is hidden. */
    fun showPlatformDisabled() {
        hideView()
    }

    fun reload() {
        this.chartSurface.invalidateSeries()
    }

    abstract fun createSeriesView(): OvertopChartSurfaceView<*, *>

    fun showError(localizedError: LocalizedError) {
        // requireView throws IllegalStateException when no view exists, so this must only be
        // called while the view is alive.
        requireView().showError(localizedError.error)
    }

    fun reloadChart() {
        chartSurface.showProgressBar()
    }

    fun setSelectedChartType(vo: CrosshairModifierVO) {
        this.chartSurface.applyChartSettings(vo)
    }

    fun setVisibleRange(timeFrame: CandleTimeFrame) {
        this.chartSurface.setVisibleRange(timeFrame)
    }

    fun setCrosshairListener(listener: DragListener) {
        this.chartSurface.setCrosshairModifierListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before super, which inflates the layout, so the surface is set by the time the
        // framework calls onViewCreated.
        this.chartSurface = createChartSurface()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Removes the same listener instance that onViewCreated registered. It also clears the
        // padding callback, which holds the series view, before the surface and the panels are
        // released.
        chartSurface.removeRangeChangeListener(chartRangeListener)
        chartSurface.setBottomPaddingChangeListener(null)
        chartSurface.releaseResources()
        chartSurfacesContainer.clearAll()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // onSaveInstanceState can run when onCreateView never did, and reading the lateinit
        // surface there would throw.
        if (this::chartSurface.isInitialized) {
            bundle.putSerializable(SAVED_STATE_X_VISIBLE_RANGE, chartSurface.xVisibleRange)
            bundle.putParcelable(SAVED_CROSSHAIR_COORD, chartSurface.crosshairRelativePosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartSurface.setPresenter(presenter)
        val seriesView = createSeriesView()
        chartSurface.addView(
            seriesView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The bound reference passes each bottom-padding change from the surface straight to the
        // series view.
        chartSurface.setBottomPaddingChangeListener(seriesView::setBottomPadding)
        chartSurfacesContainer =
            ChartPanelManager(
                binding.chartSurface,
                chartSurface
            )
        chartSurface.addRangeListener(chartRangeListener)
        binding.unavailableAssetLayout.chooseButton.setOnClickListener(this::onChooseClicked)
        // The refresh is requested before the saved range and crosshair are applied, so the
        // restored values are set after it.
        presenter.refreshChart()
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVED_STATE_X_VISIBLE_RANGE)) {
                // API 33 added the class-typed getSerializable. Older releases use the untyped
                // call with a safe cast. A missing or non-Pair value throws IllegalStateException.
                val xVisibleRange = if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceState.getSerializable(SAVED_STATE_X_VISIBLE_RANGE, Pair::class.java)
                } else {
                    savedInstanceState.getSerializable(SAVED_STATE_X_VISIBLE_RANGE) as? Pair<*, *>
                } ?: throw IllegalStateException("Missing arg $SAVED_STATE_X_VISIBLE_RANGE")
                // Pair is covariant, so Pair<Nothing, Nothing> fits the surface's range type
                chartSurface.xVisibleRange = xVisibleRange as Pair<Nothing, Nothing>

                val crosshairCoord = if (Build.VERSION.SDK_INT >= 33) {
                    savedInstanceState.getParcelable(SAVED_CROSSHAIR_COORD, PointF::class.java)
                } else {
                    savedInstanceState.getParcelable<Parcelable>(SAVED_CROSSHAIR_COORD) as? PointF
                }
                // A missing or non-PointF crosshair value is skipped, and the surface keeps its
                // current position.
                if (crosshairCoord != null) {
                    chartSurface.crosshairRelativePosition = crosshairCoord
                }
            }
        }

    }

    /**
     * Set when the fragment is built, so the same instance is added in onViewCreated and removed
     * in onDestroyView.
     */
    private val chartRangeListener =
        object : ChartRangeListener {
            override fun onDoubleRangeChanged(range: DoubleRange) {
            }

            // Each date-range change from the surface goes to the presenter after
            // toDateVisibleRange converts it.
            override fun onDateRangeChanged(range: DateRange) {
                presenter.setVisibleRange(
                    range.toDateVisibleRange()
                )

            }
        }

    /**
     * Wired to the choose button of the unavailable-asset layout in onViewCreated.
     */
    private fun onChooseClicked(v: View) {
        presenter.updateSheet()
    }


    /**
     * Panels are keyed by id. The same id is later passed to updateSurface or removeSurface.
     */
    fun addSurface(id: Int, config: TechnicalIndicatorChartConfig) {
        chartSurfacesContainer.addPanel(id, config)
    }

    fun showLoadingSlow() {
        binding.chartLoadingLayout.root.fadeOut(400L)
    }

    fun clearChart() {
        chartSurface.resetCrosshair()
    }

    /**
     * Passes the list to the surface's setRenderableSeries, while setIndicatorSeries below passes
     * its list to addRenderableSeries.
     */
    fun setRenderableSeries(series: List<BaseRenderableSeries>) {
        chartSurface.setRenderableSeries(series)
    }

    fun setContentVisibility(isVisible: Boolean) {
        chartSurface.setContentVisibility(isVisible)
    }

    fun removeSurface(id: Int) {
        chartSurfacesContainer.removePanel(id)
    }

    fun setIndicatorSeries(series: List<BaseRenderableSeries>) {
        chartSurface.addRenderableSeries(series)
    }

    fun showUnavailable() {
        showView()
        binding.unavailableAssetLayout.root.visibility = View.GONE
    }

    fun updateSurface(id: Int, config: TechnicalIndicatorChartConfig) {
        chartSurfacesContainer.updatePanel(id, config)
    }
}
