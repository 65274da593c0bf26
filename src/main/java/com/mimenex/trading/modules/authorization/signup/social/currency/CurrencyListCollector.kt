/*
 * Passes each currency list a flow emits to the presenter's view through requiredMessage, and does
 * nothing while no view is attached.
 */
package com.mimenex.trading.modules.authorization.signup.social.currency

import mitaTec.CurrencyAdapterItem
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyListCollector(
    private val presenter: SocialAuthCurrencyInputPresenter,
) : FlowCollector<List<CurrencyAdapterItem>> {
    override suspend fun emit(value: List<CurrencyAdapterItem>) {
        presenter.view?.requiredMessage(value)
    }
}
