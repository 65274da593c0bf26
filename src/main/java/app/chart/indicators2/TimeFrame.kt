/*
 * Exposes a time frame only through an integer type code.
 */
package app.chart.indicators2

interface TimeFrame {
    fun getType(): Int
}
