/*
 * Wraps MaintenancePresenter.updateApp as a no-argument function value. Each invoke calls
 * updateApp on the held presenter.
 */
package com.mimenex.trading.modules.maintenance

/* Function reference to MaintenancePresenter.updateApp */
internal class UpdateAppReference(
    private val receiver: MaintenancePresenter
) : () -> Unit {

    fun callUpdateApp() {
        receiver.updateApp()
    }

    override fun invoke() {
        this.callUpdateApp()
    }
}
