/*
 * Indicator chart config that holds ready-made renderable series and is tagged SIMPLE.
 */
package app.chart.indicators2

import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries
import app.chart.indicators2.IndicatorChartConfig

data class SimpleIndicatorChartConfig(
    val renderableSeriesList: List<BaseRenderableSeries>
) : IndicatorChartConfig {
    /**
     * Because this is declared in the body, equals and copy of the data class ignore it.
     */
    override val type: IndicatorChartType = IndicatorChartType.SIMPLE
}
