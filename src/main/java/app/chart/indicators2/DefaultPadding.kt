/*
 * Padding with no range, whose top and bottom both default to 0.1.
 */
package app.chart.indicators2

class DefaultPadding(
    paddingTop: Double = 0.1,
    paddingBottom: Double = 0.1
) : Padding(paddingTop, paddingBottom)
