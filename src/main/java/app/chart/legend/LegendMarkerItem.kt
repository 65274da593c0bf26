/*
 * One legend entry: an optional marker color and its text label.
 */
package app.chart.legend

data class LegendMarkerItem(val color: Int?, val label: String)
