/*
 * Holds the arguments for opening the cashier; only action and openFrom are required, and amount
 * defaults to -1.
 */
package app.cashier

import java.io.Serializable

data class CashierOpeningArguments(
    val action: String,
    val openFrom: String,
    val couponCode: String? = null,
    val amount: Long = -1,
    val handler: String? = null,
    val country: String? = null,
    val isCloseButtonVisible: Boolean = true,
    val paymentProviderInfo: app.cashier2.PaymentProviderInfo? = null,
    val isBackButtonAlwaysVisible: Boolean = false,
) : Serializable {
    companion object
}
