/*
 * Presenter that fills the attached blocked-cashier screen with info built by the string provider.
 */
package com.mimenex.trading.modules.brironia.blocked

import cashier.blocking.CashierStringProvider
import com.mimenex.trading.presentation.Presenter

class CashierBlockedPresenter(
    private val cashierBlockedMapper: CashierStringProvider
) : Presenter<CashierBlockedFragment>() {

    /**
     * isFirstCreation is ignored, so every attach, recreated views included, gets freshly built
     * blocked info.
     */
    override fun onViewAttached(view: CashierBlockedFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        view.setBlockedInfo(
            cashierBlockedMapper.buildBlockedInfo()
        )
    }
}
