/*
 * An immutable pair of an enabled flag and a Long income value.
 */
package drt.trading

data class DrtDealButtonVO(
    val isEnabled: Boolean,
    val income: Long
)
