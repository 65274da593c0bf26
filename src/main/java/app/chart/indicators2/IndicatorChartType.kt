/*
 * Tags an indicator chart config as either simple or technical.
 */
package app.chart.indicators2

enum class IndicatorChartType {
    SIMPLE, TECHNICAL
}
