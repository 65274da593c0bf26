/*
 * Chooses which cashier screen to open: a blocked deposit check overrides everything, otherwise
 * the opening arguments select a provider or payment-methods screen, and withdrawals or unknown
 * actions throw.
 */
package cashier2

import cashier.blocking.DepositBlockChecker
import app.cashier.CashierOpeningArguments
import app.navigation.FragmentScreen

class CashierFragmentResolver(
    private val cashierBlockedConfig: DepositBlockChecker,
) {
    /**
     * Provider info is checked before the action string, so non-null info wins even when action is
     * payout_action or unknown.
     */
    private fun resolveAction(arguments: CashierOpeningArguments): FragmentScreen = when {
        arguments.paymentProviderInfo != null ->
            PaymentProviderScreen(arguments.paymentProviderInfo)

        arguments.action == "payment_action" ->
            PaymentMethodsScreen(arguments.amount, arguments.couponCode)

        arguments.action == "payout_action" ->
            error("Native Withdraw is unsupported action")

        else ->
            error("Unsupported action: ${arguments.action}")
    }

    fun resolveFragment(arguments: CashierOpeningArguments): FragmentScreen {
        return when {
            cashierBlockedConfig.isDepositBlocked() -> {
                CashierBlockedScreen()
            }

            else -> {
                resolveAction(arguments)
            }
        }
    }
}
