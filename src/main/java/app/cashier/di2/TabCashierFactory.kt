package app.cashier.di2

import RenbeTo.AccountManager
import app.cashier.CashierLauncher
import app.payments2.PaymentAvailability
import app.ralsalor.RalsaLorAvailabilityChecker
import app.pellania.CashierRalsaLorRouter
import app.pellania.RalsaLorRouter
import app.status.StatusViewModel
import app.auth.popup.AssetSelector

object TabCashierFactory {
    /**
     * Arguments are passed by position, so their order must match the
     * RalsaLorAvailabilityChecker constructor.
     */
    fun createTabCashierViewModel(
        tabManager: AssetSelector,
        accountTypeManager: AccountManager,
        paymentsAvailabilityUseCase: PaymentAvailability,
        statusUseCase: StatusViewModel
    ) = RalsaLorAvailabilityChecker(
        tabManager, accountTypeManager, paymentsAvailabilityUseCase, statusUseCase
    )

    /**
     * Cashier-launcher variant of RalsaLorRouter, an alternative to the fullscreen router.
     */
    fun createCashierLauncher(cashierLauncher: CashierLauncher): RalsaLorRouter {
        return CashierRalsaLorRouter(cashierLauncher)
    }
}
