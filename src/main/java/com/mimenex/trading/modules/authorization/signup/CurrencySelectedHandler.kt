/*
 * Adapts currency item selection to the sign-up presenter by forwarding each selected item to
 * onProviderSelected.
 */
package com.mimenex.trading.modules.authorization.signup

import mitaTec.CurrencyAdapterItem

class CurrencySelectedHandler(private val presenter: SignUpPresenter) : (CurrencyAdapterItem) -> Unit {
    override operator fun invoke(item: CurrencyAdapterItem) {
        presenter.onProviderSelected(item)
    }
}
