/*
 * Pairs an upward and a downward move size; HighLowDeltaIndicator leaves at most one of them
 * nonzero.
 */
package indicator.price

data class DeltaValues(val positive: Double, val negative: Double)
