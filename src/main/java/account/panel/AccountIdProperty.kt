/*
 * Reads the account identifier straight from the panel UI state.
 */
package account.panel

import app.account.panel.AccountPanelUiState

object AccountIdProperty {
    fun get(state: AccountPanelUiState): String {
        return state.accountId
    }
}
