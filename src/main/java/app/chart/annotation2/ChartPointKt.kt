/*
 * Turns a point's x milliseconds into a Date counted from the epoch.
 */
package app.chart.annotation2

import java.util.Date

fun ChartPoint.xDate() = Date(this.xTimeMs)
