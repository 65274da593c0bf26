/*
 * Gives each balance history kind its sign: plus for earned, redeemed and reward, otherwise minus.
 */
package balancehistory

fun BalanceHistoryItemType.typePrefix(): String {
    return when (this) {
        BalanceHistoryItemType.EARNED, BalanceHistoryItemType.REDEEMED, BalanceHistoryItemType.REWARD -> "+ "
        BalanceHistoryItemType.EXPIRED, BalanceHistoryItemType.PURCHASED -> "- "
    }
}
