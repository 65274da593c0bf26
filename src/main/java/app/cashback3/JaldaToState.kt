/*
 * Screen state: the ordered rows built by CashbackListMapper.toUiState.
 */
package app.cashback3

import compose.ext.Identifiable

data class JaldaToState(
    val listItems: List<Identifiable>
)
