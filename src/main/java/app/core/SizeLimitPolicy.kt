/*
 * Judges whether a trade is too large by checking its primary size first, and its secondary size
 * only when the primary passes the threshold; isEnabled defers to LoggerStatus with the optional
 * logger.
 */
package app.core

import sizing.CashierCouponsRepository
import sizing.TradeType

class SizeLimitPolicy(
    private val logger: Logger2?,
) : LimitPolicy {
    override fun isTooLarge(size: TradeType): Boolean {
        val primary = size.primarySize() as? CashierCouponsRepository.Fixed
        val primaryCount: Int = primary?.count ?: Int.MAX_VALUE

        // A fixed primary count of 150 passes this check, so a fixed secondary of 50 gives false
        // while a non-fixed secondary gives true.
        if (primaryCount > MIN_DIMENSION) {
            val secondary = size.secondarySize() as? CashierCouponsRepository.Fixed
            if ((secondary?.count ?: Int.MAX_VALUE) > MIN_DIMENSION) {
                return true
            }
        }
        return false
    }

    override fun isEnabled(): Boolean = LoggerStatus.isEnabled(logger)

    companion object {
        // Both sizes must exceed this; a size without a fixed count always does.
        private const val MIN_DIMENSION = 100
    }
}
