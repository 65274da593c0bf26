/*
 * Stacks a main chart and indicator panels, keyed by caller ids, in one container and ties them
 * together through a vertical group. Every surface is added to and removed from the list, the
 * container and the group together. Each panel passes legend and remove clicks to a listener that
 * can be set before or after the panel exists. Adding or removing a panel moves the x axis to the
 * bottom-most visible surface.
 */
package com.mimenex.trading.modules.trading.charts

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.chart.legend.LegendListener
import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.charting.visuals.synchronization.IxveVioVerticalGroup

class ChartPanelManager(
    private val container: ViewGroup,
    private val mainChart: StockChartSurface,
) {
    /**
     * Kept in the same order as the container's children, so the last visible entry is the
     * bottom-most one on screen.
     */
    private val surfaces = mutableListOf<IxveVioSurface>()
    private val verticalGroup = IxveVioVerticalGroup()
    /**
     * Reusing an id replaces only the map entry; the earlier surface stays in the list and the
     * container.
     */
    private val panels = mutableMapOf<Int, IndicatorChartPanel>()
    private var manipulator: LegendListener? = null

    init {
        addSurface(mainChart)
    }

    /**
     * Existing panels get the listener directly; panels added later read the field when clicked.
     */
    fun setManipulator(
        manipulator: LegendListener,
    ) {
        this.manipulator = manipulator
        panels.forEach { (id, panel) ->
            panel.apply {
                setLegendOnClickListener { manipulator.onMarkerSelected(id) }
                setRemoveOnClickListener { manipulator.onMarkerDismissed(id) }
            }
        }
    }

    fun addPanel(id: Int, config: TechnicalIndicatorChartConfig) {
        val panel = ChartFactory.createChart(container.context, config)

        panel.xAxes.first().apply {
            axisTickLabelStyle = mainChart.xAxes.first().axisTickLabelStyle
            tickLabelStyle = mainChart.xAxes.first().tickLabelStyle
        }

        panel.setLegendOnClickListener {
            manipulator?.onMarkerSelected(id)
        }
        panel.setRemoveOnClickListener {
            manipulator?.onMarkerDismissed(id)
        }
        // Each re-measure recomputes the shared remove-button spacing across the visible panels.
        panel.setMeasureChangedListener {
            updateRemoveIndicatorViewPosition()
        }
        addSurface(panel)

        panels[id] = panel
        updateXAxisVisibility()
    }

    fun removePanel(id: Int) {
        // An unknown id does nothing.
        val panel = panels.remove(id) ?: return
        panel.clear()
        removeSurface(panel)
        updateXAxisVisibility()
    }

    fun updatePanel(id: Int, config: TechnicalIndicatorChartConfig) {
        // getValue throws NoSuchElementException for an id that was never added.
        panels.getValue(id).apply {
            setSeries(config.renderableSeriesList)
            annotationsFlow = config.annotationsFlow
            applyAxisConfig(config.yAxisConfig)
            setLegend(config.legend)
        }
    }

    fun clearAll() {
        // With the list already empty, removeSurface only detaches the views and group members,
        // the main chart included.
        surfaces.clear()
        panels.values.forEach {
            it.clear()
            removeSurface(it)
        }
        removeSurface(mainChart)
        panels.clear()
    }

    private fun addSurface(surface: IxveVioSurface) {
        surfaces.add(surface)
        container.addView(surface)
        verticalGroup.addSurfaceToGroup(surface)
    }

    private fun removeSurface(surface: IxveVioSurface) {
        verticalGroup.removeSurfaceFromGroup(surface)
        container.removeView(surface)
        surfaces.remove(surface)
    }

    // Only the bottom-most visible surface shows its x axis.
    private fun updateXAxisVisibility() {
        surfaces.forEach { surface ->
            surface.xAxes.forEach { axis ->
                axis.visibility = View.GONE
            }
        }

        // Throws NoSuchElementException when no surface is visible.
        val lastVisibleSurface = surfaces.last {
            it.visibility == View.VISIBLE
        }
        val xAxis = lastVisibleSurface.xAxes.first()
        xAxis.visibility = View.VISIBLE
        xAxis.visibleRange = mainChart.xAxis.visibleRange
    }

    private fun updateRemoveIndicatorViewPosition() {
        // Ends up as the smallest gap beside the plot area and y axis. For example, width 1000,
        // area 900 and axis 60 give 40.
        var maxLeft = Int.MAX_VALUE
        val panels = panels.values.filter { it.isVisible }
        panels.forEach { panel ->
            val yAxis = panel.yAxes.first()
            val space = panel.width - panel.renderableSeriesArea.width - yAxis.layoutWidth
            if (space < maxLeft) {
                maxLeft = space
            }
        }
        panels.forEach { panel ->
            panel.removeIndicatorView.setSpace(maxLeft)
        }
    }
}
