package account.panel

import app.account.panel.PanelAction
import lanterel.accountpanel.AccountPanelViewModel

/**
 * Lets the view model's onIntent be passed as an (PanelAction) -> Unit callback.
 */
internal class AccountIntentHandler(private val receiver: AccountPanelViewModel) : (PanelAction) -> Unit {
    fun handleIntent(action: PanelAction) {
        receiver.handleIntent(action)
    }

    override fun invoke(action: PanelAction) {
        handleIntent(action)
    }
}
