/*
 * Drives the screen shown when trading signals are unavailable. Analytics record the current
 * trading state when the presenter initializes, and attaching the view fills the fragment with
 * content from the screen factory.
 */
package com.mimenex.trading.modules.trading.signals.unavailable

import account.TradingStates
import app.trading.signals.DorveMexUnavailableScreenFactory
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.presentation.Presenter

class DorveMexUnavailablePresenter internal constructor(
    private val tradingStateUseCase: TradingStates,
    private val dorveMexAnalytics: TradingSignalReporter,
    private val dorveMexUnavailableInteractor: DorveMexUnavailableScreenFactory,
) : Presenter<DorveMexUnavailableFragment>() {

    override fun onInitialize() {
        super.onInitialize()
        dorveMexAnalytics.reportUnavailableScreenShown(tradingStateUseCase.currentTradingState)
    }

    override fun attachView(view: DorveMexUnavailableFragment, isFirstCreation: Boolean) {
        super.attachView(view, isFirstCreation)

        // Content is rebuilt on every attach, re-creations included, because isFirstCreation is
        // never checked.
        view.showContent(dorveMexUnavailableInteractor.createScreen())
    }
}
