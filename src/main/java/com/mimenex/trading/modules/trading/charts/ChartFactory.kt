package com.mimenex.trading.modules.trading.charts

import android.content.Context
import app.chart.indicators2.TechnicalIndicatorChartConfig

object ChartFactory {

    /**
     * Creates, configures, and returns an [IndicatorChartPanel] view.
     *
     * @param context The context used to create the view.
     * @param config The configuration applied to the chart panel.
     * @return A configured [IndicatorChartPanel] instance.
     */
    fun createChart(context: Context, config: TechnicalIndicatorChartConfig): IndicatorChartPanel {

        // 1. Initialize the View
        val chartPanel = IndicatorChartPanel(context = context, surfaceHeightRes = config.surfaceHeightRes)

        // 2. Apply Technical Series Data
        chartPanel.setSeries(config.renderableSeriesList)

        // The panel receives the config's annotations flow as is.
        chartPanel.annotationsFlow = config.annotationsFlow

        // 3. Apply Axis Configuration
        chartPanel.applyAxisConfig(config.yAxisConfig)

        // 4. Apply Legend Data
        chartPanel.setLegend(config.legend)

        // 5. Return the configured View
        return chartPanel
    }
}
