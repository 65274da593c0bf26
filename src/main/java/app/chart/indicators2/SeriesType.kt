/*
 * Lists series kinds; each ordinal also serves as the series id.
 */
package app.chart.indicators2

enum class SeriesType {
    HEIKIN_ASHI
}
