/*
 * Wraps a BalanceFormatter's formatBalance as a plain (Long) -> String function value.
 */
package market.balance.ui

import app.dashboard2.BalanceFormatter

internal class FormatFunction(
    private val receiver: BalanceFormatter
) : (Long) -> String {
    override fun invoke(amount: Long): String {
        return receiver.formatBalance(amount)
    }
}
