/*
 * Wraps the mapper's formatBalance as a (Long, Boolean) -> String function, so it can be passed
 * where a formatting callback is expected.
 */
package account.panel

import app.account.panel.AccountPanelMapper

class BalanceFormatterReference(private val receiver: AccountPanelMapper) : (Long, Boolean) -> String {
    fun formatBalance(balance: Long, flag: Boolean): String {
        return receiver.formatBalance(balance, flag)
    }

    override fun invoke(balance: Long, flag: Boolean): String {
        return formatBalance(balance, flag)
    }
}
