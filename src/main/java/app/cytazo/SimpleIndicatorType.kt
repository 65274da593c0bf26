package app.cytazo

import app.chart.indicators2.IndicatorChartConfig as ChartIndicatorType
import app.chart.indicators2.IndicatorChartType

/**
 * Stateless shared descriptor: every SocialTradingIndicator reports SIMPLE as its ohlc source.
 */
internal object SimpleIndicatorType : ChartIndicatorType {
  override val type: IndicatorChartType
    get() = IndicatorChartType.SIMPLE
}
