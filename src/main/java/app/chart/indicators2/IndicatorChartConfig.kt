/*
 * Declares the shared contract for indicator chart configurations, each reporting its chart type.
 */
package app.chart.indicators2

interface IndicatorChartConfig {
    val type: IndicatorChartType
}
