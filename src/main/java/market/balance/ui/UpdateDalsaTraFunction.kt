package market.balance.ui

import app.dashboard2.DashboardViewModel

/**
 * Lets DashboardViewModel.updateDalsaTra be passed as a () -> Unit callback.
 */
internal class UpdateDalsaTraFunction(
    private val receiver: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.refreshDalsaTra()
    }
}
