/*
 * Opens the cashier's payout flow for any parsed link without reading its contents, and whether
 * the link is handled follows the isRestricted flag of the payments availability config.
 */
package app.deeplink

import app.cashier.CashierLauncher
import app.payments2.PaymentAvailabilityConfig
import com.mimenex.trading.data.types.ParsedLink

class CashierDeeplinkHandler(
    private val cashierLauncher: CashierLauncher,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
) : DeeplinkHandler {

    override suspend fun handle(parsedLink: ParsedLink) {
        cashierLauncher.launchPayout()
    }

    override suspend fun isAvailable(): Boolean {
        return paymentsAvailabilityConfig.isRestricted
    }
}
