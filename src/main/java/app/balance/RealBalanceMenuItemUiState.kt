/*
 * UI-side balance holder; toUiState fills it with the state's Long, unformatted.
 */
package app.balance

data class RealBalanceMenuItemUiState(val balance: Long)
