/*
 * Holds an economic event's previous, actual and forecast figures as display strings.
 */
package calendar.entitydetails.ui

data class EconomicEventMetricsVO(
    val previous: String,
    val actual: String,
    val forecast: String
)
