/*
 * Drives the toolbar's payment buttons from the account type and the current tournament. On attach
 * it sets the button labels, starts collecting the tournament flow and registers an account-type
 * listener, which is removed in onDestroyView. Each listener callback refreshes both the enabled
 * state and the labels. A click either pushes the rebuy screen in tournament mode or launches the
 * cashier in a coroutine.
 */
package com.mimenex.trading.modules.trading.toolbar.components.deposit

import RenbeTo.AccountManager
import app.cashier.CashierLauncher
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentRebuyTab
import com.mimenex.trading.presentation.AsyncPresenter
import app.fullscreen.NavigationController
import app.mvp.ScopeProvider
import payment.view.PaymentScreenView
import app.tournament4.CurrentTournamentStore

class DepositToolbarPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val cashierLauncher: CashierLauncher,
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore,
    private val fullscreenController: NavigationController
) : AsyncPresenter<PaymentScreenView>(coroutineScopeFactory) {

    /**
     * Both callback arguments are ignored; the listener rereads the stored tournament so the
     * buttons follow an account-type change.
     */
    private val rebuyStateListener = AccountManager.AccountTypeListener { _: String?, _: String ->
        updateRebuyState(tournamentRepository.tournament)
        updateButtonState()
    }

    private fun updateRebuyState(tournament: Tournament?) {
        // In tournament mode the button is enabled only when a tournament is present and its rebuy
        // flag is true, so a null tournament gives false; outside tournament mode it is always
        // enabled.
        if (accountTypeManager.isTournament()) {
            view?.setPaymentEnabled(tournament?.rebuy ?: false)
        } else {
            view?.setPaymentEnabled(true)
        }
    }

    private fun updateButtonState() {
        // Tournament accounts get the rebuy label and other accounts the add-funds label; the view
        // method names do not match what they set.
        if (accountTypeManager.isTournament()) {
            view?.clearErrorMessage()
        } else {
            view?.showErrorMessage()
        }
    }

    override fun onViewAttached(view: PaymentScreenView) {
        super.onViewAttached(view)
        // The enabled state is not set here directly; it arrives through the tournament flow
        // collection started next.
        updateButtonState()
        observeTournament()
        // This registration is paired with the removal in onDestroyView, so each attach must be
        // followed by that teardown.
        accountTypeManager.addAccountTypeListener(rebuyStateListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        accountTypeManager.removeAccountTypeListener(rebuyStateListener)
    }

    fun onPaymentClick() {
        if (accountTypeManager.isTournament()) {
            showDepositScreen()
        } else {
            launchCashier()
        }
    }

    private fun showDepositScreen() {
        fullscreenController.pushScreen(TournamentRebuyTab())
    }

    private fun launchCashier() {
        launch {
            // The loading indicator is shown before the cashier call and turned off after it
            // returns.
            view?.setLoadingState(true)
            cashierLauncher.launchCashier("lanterel")
            view?.setLoadingState(false)
        }
    }

    private fun observeTournament() {
        launch {
            // Every tournament the flow emits re-runs updateRebuyState for as long as the
            // presenter's launch scope is active.
            tournamentRepository.getTournamentFlow().collect(::updateRebuyState)
        }
    }
}
