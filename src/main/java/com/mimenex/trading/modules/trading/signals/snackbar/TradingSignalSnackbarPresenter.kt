/*
 * Connects the snackbar interactor to its view. Once a view attaches, it pushes each UI update
 * from the interactor into the view. A close click reports the shown signal and then dismisses it.
 */
package com.mimenex.trading.modules.trading.signals.snackbar

import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider
import app.signal.snackbar.TradingSignalSnackbar

class TradingSignalSnackbarPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val dorveMexAnalytics: TradingSignalReporter,
    private val tradingSignalSnackbarInteractor: TradingSignalSnackbar
) : AsyncPresenter<TradingSignalSnackbarView>(coroutineScopeFactory) {

    override fun onViewAttached(view: TradingSignalSnackbarView) {
        super.onViewAttached(view)

        observeSignals()
    }

    private fun observeSignals() {
        // Collection runs inside launchLoadingJob, and the safe call on view drops any update that
        // arrives while no view is attached.
        launchLoadingJob {
            tradingSignalSnackbarInteractor.uiUpdateFlow.collect {
                view?.showSignal(it)
            }
        }
    }

    fun onCloseClicked() {
        // The current signal is read before dismissSignal runs. If it is null, nothing is
        // reported, but the dismiss still happens.
        tradingSignalSnackbarInteractor.currentSignal?.let(dorveMexAnalytics::reportUseCancel)
        tradingSignalSnackbarInteractor.dismissSignal()
    }
}
