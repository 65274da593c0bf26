/*
 * Builds a chart surface for one indicator: construction adds a date x axis, a numeric y axis,
 * zoom modifiers, and the legend and remove views as children. Callers supply series and y-axis
 * settings through setSeries and applyAxisConfig. Annotations come from a Flow that is collected
 * in the view tree's lifecycle scope. Collection restarts when the flow is replaced or the view
 * attaches, and stops on detach. On each measure the panel's height is recomputed so that it
 * includes the x axis while that axis is shown.
 */
package com.mimenex.trading.modules.trading.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chart.helpers.runSuspended
import app.chart.indicators2.AxisConfig
import app.chart.indicators2.DefaultPadding
import app.chart.indicators2.Padding
import app.chart.indicators2.SymmetricRangeListener
import app.chart.indicators2.VisibleRange
import legend.ChartAxesBuilder
import app.chart.legend.LegendView
import app.chart.legend.LocalizedLabel
import app.chart.legend.RemoveIndicatorView
import contextutil.getColorInt
import contextutil.getDimensionPx
import contextutil.getFloatDimension
import app.core2.TypefaceHolder
import com.ixvevio.charting.numerics.tickProviders.NumericTickProvider
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.annotations.IAnnotation
import com.ixvevio.charting.visuals.axes.AutoRange
import com.ixvevio.charting.visuals.axes.IAxis
import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import com.ixvevio.core.model.DoubleValues
import com.ixvevio.core.utility.DateIntervalUtil
import com.ixvevio.data.model.DoubleRange
import com.ixvevio.drawing.common.FontStyle
import com.mimenex.trading.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 [surfaceHeightRes] - определяет высоту поверхности и высоту [LegendView]
 */
class IndicatorChartPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    surfaceHeightRes: Int
) : IxveVioSurface(context, attrs, defStyleAttr) {

    /**
     * Assigning a flow cancels any running collection and starts collecting the new one; assigning
     * null only stops collection.
     */
    var annotationsFlow: Flow<List<IAnnotation>>? = null
        set(value) {
            field = value
            collectAnnotations(annotationsFlow)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach cancels the job, so collection must restart here; before attach
        // findViewTreeLifecycleOwner can return null, in which case no job is launched.
        collectAnnotations(annotationsFlow)
    }

    override fun onDetachedFromWindow() {
        annotationsJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Property represents a legend view to display chart details.
     */
    private val legendView = LegendView(context)

    /**
     * Property represents a view witch can remove a chart from the panel.
     */
    val removeIndicatorView = RemoveIndicatorView(context)

    /**
     * Pixel height that sets the layout height, the legend height and the base height used in
     * onMeasure.
     */
    private val surfaceHeight = context.getDimensionPx(surfaceHeightRes)
    private val defaultTickStyle = createFontStyle(R.color.textInactive)

    /**
     * Current annotation collection, or null when none is running.
     */
    private var annotationsJob: Job? = null
    private var measureChangedListener: (() -> Unit)? = null

    init {
        // Starts at surfaceHeight; onMeasure later adds the x axis height when that axis is
        // visible.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            surfaceHeight
        )
        setTheme(R.style.ChartStyle)
        addView(legendView)
        addView(removeIndicatorView)
        applyDefaultParams()
    }

    private fun applyDefaultParams() {
        legendView.updateLayoutParams { height = surfaceHeight }
        val axesBuilder = ChartAxesBuilder(context.applicationContext)
        xAxes += axesBuilder.createDateAxis().apply {
            // Limits zooming on the x axis to a span of no less than one minute.
            minimalZoomConstrain = DateIntervalUtil.fromMinutes(1.0)
        }

        yAxes += axesBuilder.createNumericAxis(defaultTickStyle)
        chartModifiers.add(axesBuilder.createZoomModifierGroup())
    }

    /**
     * Removes axes and modifiers as well as data, so after this the panel has no y axis until new
     * axes are added.
     */
    private fun clearAll() {
        xAxes.clear()
        yAxes.clear()
        chartModifiers.clear()
        renderableSeries.clear()
        annotations.clear()
    }

    private fun createFontStyle(textColorRes: Int): FontStyle {
        val typeface = TypefaceHolder.bodyFont
        val textSize = context.getFloatDimension(R.dimen.text_size_axis)
        val textColor = context.getColorInt(textColorRes)
        return FontStyle(typeface, textSize, textColor, true)
    }

    private fun applyVisibleRange(yAxis: IAxis, rangeProvider: Padding) {
        // Drops any listener from an earlier SymmetricRangeListener config so that it stops
        // reacting to this axis.
        yAxis.visibleRangeChangeListener = null

        yAxis.growBy = DoubleRange(rangeProvider.paddingBottom, rangeProvider.paddingTop)
        when (rangeProvider) {
            is DefaultPadding -> {
                yAxis.autoRange = AutoRange.Always
            }
            is VisibleRange -> {
                yAxis.autoRange = AutoRange.Never
                // The axis is pinned to the given range, e.g. min 0 and max 100 shows 0..100,
                // widened only by growBy.
                yAxis.visibleRange.setMinMaxDouble(rangeProvider.min, rangeProvider.max)
            }
            is SymmetricRangeListener -> {
                yAxis.autoRange = AutoRange.Always
                yAxis.visibleRangeChangeListener = rangeProvider
            }
        }
    }

    private fun collectAnnotations(annotationsFlow: Flow<List<IAnnotation>>?) {
        annotationsJob?.cancel()
        if (annotationsFlow != null) {
            annotationsJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                annotationsFlow.collect(::setAnnotations)
            }
            // Clears the reference once collection ends, whether it completes, fails or is
            // cancelled, unless a newer job has replaced it.
            val newJob = annotationsJob
            newJob?.invokeOnCompletion {
                // Cancelling an old job at the start of this method runs its handler after
                // annotationsJob already points to the new job, so the identity check keeps the
                // new reference.
                if (annotationsJob === newJob) annotationsJob = null
            }
        }
    }

    /**
     * Each emitted list replaces the whole annotation set; an empty list removes all annotations.
     */
    private fun setAnnotations(annotations: List<IAnnotation>) {
        runSuspended {
            this@IndicatorChartPanel.annotations.clear()
            this@IndicatorChartPanel.annotations.addAll(annotations)
        }
    }

    /**
     * Major ticks are exactly the given values on every update, e.g. [30.0, 70.0]; minor ticks are
     * left untouched.
     */
    private fun createTickProvider(ticks: List<Double>) = object : NumericTickProvider() {
        override fun updateTicks(minorTicks: DoubleValues, majorTicks: DoubleValues) {
            majorTicks.clear()
            for (tick in ticks) {
                majorTicks.add(tick)
            }
        }
    }

    fun clear() {
        runSuspended { clearAll() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs on every measure pass, before the height is adjusted.
        measureChangedListener?.invoke()

        // The panel grows by the x axis height while that axis is shown.
        val xAxis = xAxes.firstOrNull() ?: return
        val xAxisVisible = xAxis.visibility == View.VISIBLE

        // For example, a surfaceHeight of 120 px and an axis layoutHeight of 30 give 150 px when
        // the axis is visible, and 120 px when it is not.
        layoutParams.height =
            if (xAxisVisible) surfaceHeight + xAxis.layoutHeight else surfaceHeight

        removeIndicatorView.updatePadding(bottom = if (xAxisVisible) xAxis.layoutHeight else 0)
    }

    fun applyAxisConfig(axisConfig: AxisConfig) {
        // Requires at least one y axis; after clear() the list is empty and first() throws.
        val yAxis = yAxes.first()

        yAxis.minimalZoomConstrain = axisConfig.minimalZoomConstrain
        yAxis.textFormatting = axisConfig.textFormatting
        yAxis.tickLabelStyle = axisConfig.textColor?.let { createFontStyle(it) }
            ?: defaultTickStyle
        // A null ticks list installs a fresh default provider, replacing any custom one set by an
        // earlier call; a null textColor likewise falls back to defaultTickStyle.
        yAxis.tickProvider = axisConfig.ticks?.let(::createTickProvider) ?: NumericTickProvider()
        // Padding types other than the three handled there only set growBy and leave autoRange as
        // it was.
        applyVisibleRange(yAxis, axisConfig.visibleRangeProvider)
    }

    fun setLegend(vo: LocalizedLabel) {
        legendView.setLegendVo(vo)
    }

    fun setLegendOnClickListener(listener: () -> Unit) = legendView.setOnClickListener(listener)

    fun setMeasureChangedListener(listener: () -> Unit) {
        measureChangedListener = listener
    }

    fun setRemoveOnClickListener(listener: () -> Unit) = removeIndicatorView.setOnClickListener(listener)

    /**
     * Replaces every series; an empty list removes them all.
     */
    fun setSeries(seriesList: List<BaseRenderableSeries>) {
        runSuspended {
            renderableSeries.clear()
            renderableSeries.addAll(seriesList)
        }
    }
}
