/*
 * Holds a balance as a Long, the input to BalanceMenuItemMapper.toUiState.
 */
package app.balance

data class RealBalanceMenuItemState(val balance: Long)
