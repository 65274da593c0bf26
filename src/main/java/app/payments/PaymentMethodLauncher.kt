package app.payments

import app.fullscreen.NavigationController
import cashier2.CashierDepositScreen

/**
 * Opens the deposit form of the picked payment method, on top of the methods list.
 */
class PaymentMethodLauncher(private val fullscreenController: NavigationController) {

    fun launch(countryIso: String, handler: String) {
        fullscreenController.pushScreen(CashierDepositScreen(countryIso, handler))
    }
}
