/*
 * Wraps MaintenancePresenter.goToMobileWeb as a no-argument function value. Each invoke calls
 * goToMobileWeb on the held presenter.
 */
package com.mimenex.trading.modules.maintenance

/* Function reference to MaintenancePresenter.goToMobileWeb */
internal class GoToMobileWebReference(
    private val receiver: MaintenancePresenter
) : () -> Unit {

    fun callGoToMobileWeb() {
        receiver.goToMobileWeb()
    }

    override fun invoke() {
        this.callGoToMobileWeb()
    }
}
