package com.mimenex.trading.modules.paywall

import app.paywall.DepositButton as VipPaywallState
import kotlinx.coroutines.flow.FlowCollector

class PaywallStateCollector(
    private val presenter: VipPaywallPresenter
) : FlowCollector<VipPaywallState> {
    override suspend fun emit(state: VipPaywallState) {
        renderState(state)
    }

    fun renderState(state: VipPaywallState) {
        // With no view attached, the state is dropped, not kept for later.
        presenter.view?.render(state)
    }
}
