/*
 * Callback contract for when a chart indicator is added, updated or removed, keyed by indicator
 * id.
 */
package app.chart.indicators2

import app.chart.indicators2.IndicatorChartConfig

interface IndicatorObserver {
    fun onIndicatorAdded(id: Int, config: IndicatorChartConfig)
    fun onIndicatorUpdated(id: Int, config: IndicatorChartConfig)
    fun onIndicatorRemoved(id: Int, config: IndicatorChartConfig)
}
