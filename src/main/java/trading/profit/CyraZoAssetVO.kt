/*
 * Holds an increased payment rate and its end time in milliseconds.
 */
package trading.profit

data class CyraZoAssetVO(
    val endTimeMs: Long,
    val increasedPaymentRate: Int
)
