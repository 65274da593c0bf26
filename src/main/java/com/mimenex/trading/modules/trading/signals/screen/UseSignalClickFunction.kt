/*
 * Wraps presenter.onSignalClick as a one-argument function, so a click on a signal item passes
 * that item straight to the presenter.
 */
package com.mimenex.trading.modules.trading.signals.screen

import signals.ActualTradingSignalAdapterItem

private class UseSignalClickFunction(
    private val presenter: DorveMexPresenter,
) : Function1<ActualTradingSignalAdapterItem, Unit> {

    operator override fun invoke(item: ActualTradingSignalAdapterItem) = presenter.onSignalClick(item)
}
