/*
 * Padding that also holds an explicit min and max, with padding defaulting to 0.1.
 */
package app.chart.indicators2

class VisibleRange(
    val min: Double,
    val max: Double,
    paddingTop: Double = 0.1,
    paddingBottom: Double = 0.1
) : Padding(paddingTop, paddingBottom)
