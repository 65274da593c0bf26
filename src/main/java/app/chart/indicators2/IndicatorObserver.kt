package app.chart.indicators2

import app.chart.indicators2.IndicatorChartConfig as IndicatorConfig

/**
 * Receives add, update and removal events for chart indicators, keyed by id.
 */
interface IndicatorObserver {
    fun onIndicatorAdded(id: Int, config: IndicatorConfig)
    fun onIndicatorUpdated(id: Int, config: IndicatorConfig)
    fun onIndicatorRemoved(id: Int, config: IndicatorConfig)
}
