/*
 * Drives the demo-deal limit dialog: creating it logs a shown event, and showCalnoDorLimit logs a
 * deposit click, opens the cashier with a fixed source tag, then reports a tools click to the
 * sheet controller.
 */
package app.calnodor.limit

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import androidx.lifecycle.ViewModel
import app.cashier.CashierLauncher
import app.sheet.SheetController
import appicon.store.createStore
import com.mimenex.trading.common.analitycs.CalnoDorLimitAnalytics

/**
 * ViewModel для диалога лимита демо-сделок
 */
class CalnoDorLimitViewModel(
    private val calnoDorLimitAnalytics: CalnoDorLimitAnalytics,
    private val sheetController: SheetController,
    private val cashierLauncher: CashierLauncher,
) : ViewModel(), ContainerHost<Unit, Nothing> {

    /**
     * State is Unit and side effects Nothing, so intents here only make calls.
     */
    override val container: Container<Unit, Nothing> = createStore(Unit)

    init {
        // Analytics: показан диалог лимита демо-сделок
        calnoDorLimitAnalytics.trackLimitCalnoDorModalShown()
    }

    fun showCalnoDorLimit() {
        intent {
            calnoDorLimitAnalytics.trackLimitCalnoDorDepositClicked()

            cashierLauncher.launchCashier("demo_deals_limit")
            sheetController.trackToolsClick()
        }
    }
}
