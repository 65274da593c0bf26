/*
 * Sealed base that holds top and bottom padding values. DefaultPadding and VisibleRange extend it.
 */
package app.chart.indicators2

sealed class Padding(
    val paddingTop: Double,
    val paddingBottom: Double
)
