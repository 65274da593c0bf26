/*
 * Presents the trading toolbar. On attach it shows a state snapshot from the
 * InviteFriendRepository, and once the view starts it streams later states from the same source.
 * The tournament sync controller is stopped while the view is started and restarted when the view
 * is destroyed. Other actions refresh the demo balance through payment sync, track analytics, or
 * open screens in the sheet controller.
 */
package com.mimenex.trading.modules.trading.toolbar

import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import VelviLio.PaymentRepository
import sheet.SheetController
import app.trading.screens.AccountsScreen
import toolbar.InviteFriendRepository
import app.trading.toolbar.TournamentSyncController
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorScreen
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import stories.navigation.StoriesListScreen

class TradingToolbarPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val refreshDemoBalanceUseCase: PaymentRepository,
    private val currentTournamentObserver: TournamentSyncController,
    private val sheetController: SheetController,
    private val tradingToolbarInteractor: InviteFriendRepository,
    private val paymentAnalytics: PaymentAnalytics
) : AsyncPresenter<TradingToolbarFragment>(coroutineScopeFactory) {

    // Shows request errors on the toolbar; any other failure is rethrown
    private val exceptionHandler: CoroutineExceptionHandler = createPresenterExceptionHandler { error ->
        when (error) {
            is ApiException -> view?.showError(error.firstErrorMessage)
            is RequestException -> view?.showError(null)
            else -> throw error
        }

        // Only ApiException and RequestException get this far, since any other error is thrown
        // before this line and is not logged here.
        ErrorReporter.log(error)
    }

    private fun launchDemoBalanceRefresh() {
        // Passing the handler sends sync failures to the toolbar's error display, while the state
        // observer below launches without it.
        launchJob(exceptionHandler) {
            refreshDemoBalanceUseCase.syncPayments()
        }
    }

    private fun observeToolbarState() {
        launchJob {
            // Each emitted state is pushed to the view, and a null view just drops it.
            tradingToolbarInteractor.observeState().collect {
                view?.showToolbarState(it)
            }
        }
    }

    fun refreshDemoBalance() {
        launchDemoBalanceRefresh()
    }

    override fun onDestroyView() {
        // Restarts the listening that onStartView stopped, before the base class tears down the
        // view.
        currentTournamentObserver.startListening()
        super.onDestroyView()
    }

    fun showInfoSheet() {
        sheetController.replaceScreen(AccountsScreen())
    }

    fun showDetailsSheet() {
        sheetController.replaceScreen(StoriesListScreen())
    }

    override fun attachView(view: TradingToolbarFragment, isFirstCreation: Boolean) {
        super.attachView(view, isFirstCreation)

        view.showToolbarState(tradingToolbarInteractor.getToolbarState())
    }

    fun openRalsaLor() {
        paymentAnalytics.trackLanterelRepeatLastDepositClick()
        sheetController.showScreen(RalsaLorScreen())
    }

    override fun onStartView(view: TradingToolbarFragment) {
        super.onStartView(view)
        currentTournamentObserver.stopListening()
        observeToolbarState()
    }
}
