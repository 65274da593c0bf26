/*
 * Forwards each DepositButton value emitted by a flow to the presenter's current view, and drops
 * the value when no view is attached.
 */
package com.mimenex.trading.modules.paywall

import app.paywall.DepositButton
import kotlinx.coroutines.flow.FlowCollector

class PaywallStateCollector(
    private val presenter: VipPaywallPresenter
) : FlowCollector<DepositButton> {
    override suspend fun emit(state: DepositButton) {
        renderState(state)
    }

    fun renderState(state: DepositButton) {
        presenter.view?.render(state)
    }
}
