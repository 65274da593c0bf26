/*
 * Holds high and low rates, a rate, and an integer precision.
 */
package app.quotes.range

data class DrtRange(
    val highRate: Double,
    val lowRate: Double,
    val rate: Double,
    val precision: Int
)
