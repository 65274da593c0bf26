/*
 * Singleton chart config that always reports the SIMPLE indicator chart type.
 */
package app.cytazo

import app.chart.indicators2.IndicatorChartConfig
import app.chart.indicators2.IndicatorChartType

internal object SimpleIndicatorType : IndicatorChartConfig {
  override val type: IndicatorChartType
    get() = IndicatorChartType.SIMPLE
}
