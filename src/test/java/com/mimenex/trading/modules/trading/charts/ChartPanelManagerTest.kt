/*
 * Follows an RSI oscillator from the graph's indicators manager to the chart panel manager. A test
 * observer is registered in the manipulator registry and records each update and removal the
 * manager reports. The indicator's id and config from the single update are then used to add a
 * pane. The test checks container children and x-axis visibility after the pane is added and again
 * after it is removed. The observer is unregistered in finally, so the shared graph does not keep
 * calling it after the test.
 */
package com.mimenex.trading.modules.trading.charts

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.chart.indicators2.IndicatorChartConfig
import app.chart.indicators2.IndicatorChartType
import app.chart.indicators2.IndicatorObserver
import app.chart.indicators2.TechnicalIndicatorChartConfig
import app.di3.MainComponentProvider
import app.indicator.IndicatorType
import app.injection.TradingComponent
import app.injection.graph
import app.ohlc.CandleTimeFrame
import beldeTec.RsiSettings
import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.ixvevio.charting.visuals.IxveVioSurface
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.trading.cfd.chart.CfdChartSurface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * An oscillator added through the graph's indicators manager (AppGraph.chartIndicatorsManager) reaches the
 * chart's router as a separate-pane (technical) config; the chart's panel manager draws it in its own surface under
 * the main chart, which then hides its time axis; removing the indicator drops its settings and tells the chart,
 * which takes the pane off.
 */
@RunWith(AppHostRunner::class)
class ChartPanelManagerTest {

    @Test
    fun anOscillatorGetsItsOwnPaneUnderTheMainChart() {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val context = RuntimeEnvironment.getApplication()
        val mainChart = CfdChartSurface(context, 0.0, 0.0)
        val container = LinearLayout(context)
        // The container starts with no children; the later counts (two with one pane, one after
        // removal) show that the main chart is one of them.
        val panels = ChartPanelManager(container, mainChart)
        val updated = mutableListOf<Pair<Int, IndicatorChartConfig>>()
        val removed = mutableListOf<Int>()
        // Added calls are ignored; the test reads only updates and removals.
        val observer = object : IndicatorObserver {
            override fun onIndicatorAdded(id: Int, config: IndicatorChartConfig) = Unit
            override fun onIndicatorUpdated(id: Int, config: IndicatorChartConfig) { updated += id to config }
            override fun onIndicatorRemoved(id: Int, config: IndicatorChartConfig) { removed += id }
        }
        graph.manipulatorRegistry.addManipulator(observer)
        val manager = graph.chartIndicatorsManager
        try {
            // Reloading can report the indicators already held, so the list is cleared to leave
            // only the RSI's update for single().
            manager.reloadForAsset("EURUSD", CandleTimeFrame.ONE_MINUTE)
            updated.clear()
            manager.replaceIndicator(IndicatorType.RELATIVE_STRENGTH_INDEX, RsiSettings(
                period = 14, color = Color.BLUE, overbought = 70, overboughtColor = Color.RED, oversold = 30,
                oversoldColor = Color.GREEN, showZones = true, ohlcCalculationPrice = PriceSource.CLOSE,
                movingAverageType = MovingAverageType.SMA,
            ))
            // single() also asserts that replacing produced exactly one update.
            val (id, config) = updated.single()
            assertEquals(IndicatorChartType.TECHNICAL, config.type)

            // The cast rests on the TECHNICAL type checked just above.
            panels.addPanel(id, config as TechnicalIndicatorChartConfig)
            assertEquals(2, container.childCount)
            // With a pane below it, the main chart's x axis is hidden while the pane at index 1
            // shows its own.
            assertEquals(View.GONE, mainChart.xAxes.first().visibility)
            assertEquals(View.VISIBLE, (container.getChildAt(1) as IxveVioSurface).xAxes.first().visibility)

            manager.removeIndicatorAndSettings(id)
            assertFalse(graph.indicatorConfigsManager.getAvailableConfigs().containsKey(id))
            // the chart hears of the removal, so it takes the pane off
            assertEquals(listOf(id), removed)
            // The test removes the pane itself, as the chart would on hearing of the removal, and
            // the main chart's axis comes back.
            panels.removePanel(id)
            assertEquals(1, container.childCount)
            assertEquals(View.VISIBLE, mainChart.xAxes.first().visibility)
        } finally {
            // Runs even when an assertion fails, so the observer never outlives the test.
            graph.manipulatorRegistry.removeManipulator(observer)
        }
    }
}
