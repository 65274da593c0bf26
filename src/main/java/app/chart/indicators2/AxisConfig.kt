/*
 * Holds axis settings: zoom floor, number format, optional color and ticks, and padding.
 */
package app.chart.indicators2

data class AxisConfig(
    val minimalZoomConstrain: Double = 0.0000001,
    val textFormatting: String = "0.0",
    val textColor: Int? = null,
    val ticks : List<Double>? = null,
    val visibleRangeProvider: Padding = DefaultPadding()
)
