/*
 * Formats a Long balance through MoneyFormatter; toUiState copies the raw, unformatted balance
 * into the UI state.
 */
package app.balance

import app.money.MoneyFormatter

class BalanceMenuItemMapper(private val moneyFormatter: MoneyFormatter) {

    fun formatBalance(balance: Long): String = moneyFormatter.format(balance)

    fun toUiState(state: RealBalanceMenuItemState): RealBalanceMenuItemUiState {
        return RealBalanceMenuItemUiState(state.balance)
    }
}
