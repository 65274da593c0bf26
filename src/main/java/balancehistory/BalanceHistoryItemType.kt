/*
 * Defines the five kinds of balance history entry and converts API type strings into them.
 */
package balancehistory

enum class BalanceHistoryItemType {
    EARNED,
    EXPIRED,
    PURCHASED,
    REDEEMED,
    REWARD;

    companion object {

        /**
         * Matching is exact and case-sensitive, so any unlisted string makes error() throw
         * IllegalStateException.
         */
        fun fromApiType(type: String): BalanceHistoryItemType {
            return when (type) {
                "REFUND" -> REDEEMED
                "REWARD" -> REWARD
                "BUY" -> PURCHASED
                "DEAL" -> EARNED
                "INACTIVE_FEE" -> EXPIRED
                else -> error("Unsupported balance history item type: $type")
            }
        }
    }
}
