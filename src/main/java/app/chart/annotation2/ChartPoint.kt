/*
 * Holds one chart position: x as epoch milliseconds, y as a double.
 */
package app.chart.annotation2

data class ChartPoint(
    val xTimeMs: Long = 0,
    val yValue: Double = 0.0,
)
