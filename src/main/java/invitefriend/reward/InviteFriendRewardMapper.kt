/*
 * Turns a stored amount into display text by delegating to the money formatter.
 */
package invitefriend.reward

import app.money.MoneyFormatter

class InviteFriendRewardMapper(
    private val moneyFormatter: MoneyFormatter,
) {
    fun formatAmount(amount: Long): String {
        return moneyFormatter.formatAmount(amount)
    }
}
