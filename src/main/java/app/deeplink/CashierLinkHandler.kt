/*
 * Deeplink scenario that opens the cashier with three arguments built from the parsed link: an
 * origin label chosen by sender, an optional coupon code from the bonus parameter and an amount
 * converted to kopecks. It is available only while the payment availability config reports
 * isRestricted.
 */
package app.deeplink

import app.cashier.CashierLauncher
import app.deeplink.DeeplinkScenario.Keyed
import com.mimenex.trading.data.types.ParsedLink

class CashierLinkHandler(
    private val cashierLauncher: CashierLauncher,
    private val paymentsAvailabilityConfig: app.payments2.PaymentAvailabilityConfig,
) : DeeplinkScenario {

    override suspend fun isAvailable(): Boolean = paymentsAvailabilityConfig.isRestricted

    enum class CashierParam(override val key: String) : Keyed {
        BONUS("bonus"),
        AMOUNT("amount");
    }

    companion object {
        /**
         * Multiplier from a whole-ruble amount to kopecks, so amount=150 becomes 15000.
         */
        private const val RUBLES_TO_KOPECKS = 100
    }

    /**
     * Sender "push" gives "push"; "DeepLink" gives the from parameter or "deeplink" when it is
     * absent; any other sender gives "bonus_banner".
     */
    private fun resolveSource(parsedLink: ParsedLink): String = if (parsedLink.sender == "push") {
        "push"
    } else if (parsedLink.sender == "DeepLink") {
        parsedLink.parameters["from"] ?: "deeplink"
    } else {
        "bonus_banner"
    }

    // Returns -1 when no valid amount is given.
    private fun parseAmount(parsedLink: ParsedLink): Long = parsedLink.parameters[CashierParam.AMOUNT.key]
        ?.toLongOrNull()
        ?.times(RUBLES_TO_KOPECKS)
        ?: -1L

    override suspend fun handle(parsedLink: ParsedLink) {
        // The coupon code is passed as-is and may be null when the bonus parameter is missing.
        cashierLauncher.launchCashier(
            openFrom = resolveSource(parsedLink),
            couponCode = parsedLink.parameters[CashierParam.BONUS.key],
            amount = parseAmount(parsedLink),
        )
    }

    /**
     * Derived from CashierParam, so adding an enum entry adds its key here.
     */
    override val params: Set<String>
        get() = CashierParam.values().map { it.key }.toSet()
}
