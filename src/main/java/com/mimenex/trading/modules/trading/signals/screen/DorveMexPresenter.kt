/*
 * Presents the list of current trading signals. On first attach it loads signals through the
 * interactor, and on each view start it collects screen states and socket error events. Each
 * screen state is pushed to the view, and the first state that has signals triggers a single
 * "signal shown" report. Clicks go to analytics first, then to the interactor. Picking a signal
 * turns off the close report that onDestroy otherwise sends before it refreshes the interactor.
 */
package com.mimenex.trading.modules.trading.signals.screen

import signals.ActualTradingSignalAdapterItem
import com.mimenex.trading.common.analitycs.TradingSignalReporter
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.filterIsInstance
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ConnectionManager
import app.network4.SocketEvent
import sheet.SheetController
import app.signals.SignalFeedException
import app.signals.history.DorveMexPresenter2
import app.signals.history.DorveMexScreenVO

class DorveMexPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val dorveMexAnalytics: TradingSignalReporter,
    private val dorveMexInteractor: DorveMexPresenter2,
    private val connectionManager: ConnectionManager
) : AsyncPresenter<DorveMexFragment>(coroutineScopeFactory) {

    private var signalReported = false

    /**
     * Only a SignalFeedException becomes an error view plus a log entry; any other exception is
     * rethrown rather than swallowed here.
     */
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler() { exception ->
        if (exception is SignalFeedException) {
            view?.showError()
            ErrorReporter.log(exception)
        } else {
            throw exception
        }
    }

    // Closing is reported only when the screen is left without picking a signal.
    private var shouldReportClose = true

    private fun observeConnectionErrors() {
        launch {
            connectionManager.events
                .filterIsInstance<SocketEvent.Error>()
                .collect {
                    // Runs once for every SocketEvent.Error; the filter drops all other event
                    // types.
                    sheetController.trackToolsClick()
                }
        }
    }

    private fun loadSignals() {
        // Used for both first load and retry. If loadActualSignals throws, showData is skipped and
        // the view stays out of the data state.
        launchLoadingJob(exceptionHandler) {
            view?.showLoading()
            dorveMexInteractor.loadActualSignals()
            view?.showData()
        }
    }

    private fun observeScreen() {
        launch {
            dorveMexInteractor.observeScreen().collect { screen ->
                view?.showDorveMex(screen)
                reportSignalShownOnce(screen)
            }
        }
    }

    private fun reportSignalShownOnce(screen: DorveMexScreenVO) {
        // The signalReported flag limits this to one report per presenter, even though states
        // repeat and observeScreen restarts on each view start.
        if (screen.hasSignals && signalReported.not()) {
            dorveMexAnalytics.reportSignalShown()
            signalReported = true
        }
    }

    override fun onViewResumed() {
        super.onViewResumed()

        dorveMexAnalytics.reportSignalsShown()
    }

    override fun onDestroy() {
        if (shouldReportClose) {
            dorveMexAnalytics.reportSignalsClose()
        }
        dorveMexInteractor.refresh()
        super.onDestroy()
    }

    override fun onViewAttached(view: DorveMexFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // A re-attached view reuses the existing load instead of starting a new one.
        if (isFirstCreation) {
            loadSignals()
        }
    }

    fun onSignalClick(item: ActualTradingSignalAdapterItem) {
        // This is cleared first, so leaving after a pick is not counted as a close.
        shouldReportClose = false
        dorveMexAnalytics.reportUseClick(item.signal)
        dorveMexInteractor.selectSignal(item.signal)
    }

    fun onHowItWorksClick() {
        dorveMexAnalytics.reportHowItWorksClick()
        dorveMexInteractor.openSheet()
    }

    fun onRetryClick() {
        loadSignals()
    }

    override fun onViewStarted(view: DorveMexFragment) {
        super.onViewStarted(view)
        observeScreen()
        observeConnectionErrors()
    }
}
