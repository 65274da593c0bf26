/*
 * Routes the flow into the cashier, always tagged with the "repeat_deposit" origin. open passes
 * the provider info and keeps the back button visible, while close relaunches the cashier without
 * them.
 */
package app.pellania

import app.cashier.CashierLauncher
import app.cashier2.PaymentProviderInfo

internal class CashierRalsaLorRouter(
    private val cashierLauncher: CashierLauncher
) : RalsaLorRouter {

    override suspend fun open(paymentProviderInfo: PaymentProviderInfo) {
        cashierLauncher.launchCashier(
            openFrom = "repeat_deposit",
            paymentProviderInfo = paymentProviderInfo,
            isBackButtonAlwaysVisible = true
        )
    }

    override suspend fun close() {
        cashierLauncher.launchCashier(openFrom = "repeat_deposit")
    }
}
