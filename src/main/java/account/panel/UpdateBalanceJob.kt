package account.panel

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.account.panel.AccountPanelUiState

class UpdateBalanceJob(private val state: AccountPanelUiState, private val balance: MutableLongState, private val flag: MutableState<Boolean>) {
    suspend fun execute() {
        // Raise the flag when the balance has grown since the last stored value
        if (state.balance > balance.longValue) {
            flag.value = true
        }
        // The stored balance is updated even when it drops. The flag is never cleared here.
        balance.longValue = state.balance
    }
}
