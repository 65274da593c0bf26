package account.panel

import app.account.panel.PanelAction as AccountPanelIntent
import lanterel.accountpanel.AccountPanelViewModel

/**
 * Lets the view model's onIntent be passed as an (AccountPanelIntent) -> Unit callback.
 */
internal class AccountIntentHandler(private val receiver: AccountPanelViewModel) : (AccountPanelIntent) -> Unit {
    fun handleIntent(action: AccountPanelIntent) {
        receiver.handleIntent(action)
    }

    override fun invoke(action: AccountPanelIntent) {
        handleIntent(action)
    }
}
