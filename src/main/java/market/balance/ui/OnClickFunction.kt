/*
 * Exposes the view model's onOpenTradeClicked as a no-argument callback.
 */
package market.balance.ui

import app.dashboard2.DashboardViewModel

internal class OnClickFunction(
    private val receiver: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onOpenTradeClicked()
    }
}
