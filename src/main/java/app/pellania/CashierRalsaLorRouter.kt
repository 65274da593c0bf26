package app.pellania

import app.cashier.CashierLauncher
import app.cashier2.PaymentProviderInfo

internal class CashierRalsaLorRouter(
    private val cashierLauncher: CashierLauncher
) : RalsaLorRouter {

    override suspend fun open(paymentProviderInfo: PaymentProviderInfo) {
        // Passes the provider and finishOnClose, which close does not.
        cashierLauncher.launchCashierCoroutine(
            source = "repeat_deposit",
            paymentProviderInfo = paymentProviderInfo,
            finishOnClose = true
        )
    }

    override suspend fun close() {
        // Relaunches the cashier from the same source, without a provider.
        cashierLauncher.launchCashierCoroutine(source = "repeat_deposit")
    }
}
