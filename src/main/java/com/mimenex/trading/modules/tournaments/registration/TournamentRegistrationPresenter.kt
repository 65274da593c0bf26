/*
 * Drives a tournament registration dialog. When a view binds, the presenter stores that view's
 * tournament, shows the mapped registration info, and logs one analytics event that depends on
 * whether the real balance covers the fee in the current currency. On a register click it opens
 * the cashier for the fee if funds are short and no benefit is active. Otherwise it selects the
 * tournament, waits until an account is linked to it, and then replaces the current screen with
 * the tournament page. API and request failures show errors, switch the view to its empty state
 * and are reported.
 */
package com.mimenex.trading.modules.tournaments.registration

import android.content.Context
import app.cashier.CashierLauncher
import app.currency.CurrencyManager
import RenbeTo.AccountManager
import app.fullscreen.NavigationController
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import app.tournaments.TournamentRegistrationMapper
import tournaments.TournamentRegistrationView
import app.tournaments.TournamentsRefresher
import kotlinx.coroutines.flow.first
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentBenefitChecker
import com.mimenex.trading.modules.tournaments.TournamentScreen
import com.mimenex.trading.presentation.AsyncPresenter
import reporting.ErrorReporter

class TournamentRegistrationPresenter(
        coroutineScopeFactory: ScopeProvider,
        private val context: Context,
        private val currencyRepository: CurrencyManager,
        private val accountTypeManager: AccountManager,
        private val tournamentsAnalytics: TournamentEvents,
        private val fullscreenController: NavigationController,
        private val tournamentCertificateUseCase: TournamentBenefitChecker,
        private val tournamentRegistrationUseCase: TournamentsRefresher,
        private val tournamentRegistrationMapper: TournamentRegistrationMapper,
        private val cashierLauncher: CashierLauncher
) : AsyncPresenter<TournamentRegistrationView>(coroutineScopeFactory) {

    /**
     * Assigned in setTournament during onBindView, so any member that reads it before a view binds
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tournament: Tournament
    /**
     * Belongs to the presenter instance, so binding a view again does not repeat the modal
     * analytics.
     */
    private var isFirstLoad = true

    /**
     * Only API and request failures are shown to the user; any other exception is rethrown.
     */
    private val exceptionHandler = createPresenterExceptionHandler {
        when (it) {
            is ApiException -> showApiError(it)
            is RequestException -> handleConnectionFailure(it)
            else -> throw it
        }
    }

    /**
     * Equality counts as enough, so a fee of 100 against a real balance of 100 gives true.
     */
    private val hasEnoughRealFunds: Boolean
        get() = participationFee <= accountTypeManager.getBalanceForType("real")

    private fun registerForTournament() {
        launchJob(exceptionHandler) {
            tournamentRegistrationUseCase.selectTournament(tournament.id)
            tournamentsAnalytics.trackSignUp(tournament.id, tournament.usersCount)

            // Opening the page waits for the accounts state to report the link, not just for
            // selectTournament to return.
            awaitTournamentRelation(tournament.id)

            openTournamentPage()
        }
    }

    private fun showRegistrationInfo(view: TournamentRegistrationView) {
        view.setTournamentsList(tournamentRegistrationMapper.createRegistration(tournament))

        trackTournamentView()
    }

    private val participationFee: Long
        get() = tournament.participationFees.getValue(currencyRepository.getCurrencyIso())

    // Suspends until one of the accounts is linked to the given tournament.
    private suspend fun awaitTournamentRelation(tournamentId: Long) {
        accountTypeManager.getAccountsState()
                .first { accounts -> accounts.any { it.value.relation?.id == tournamentId } }
    }

    private fun showApiError(ex: ApiException) {
        // A non-null errors list shows each message on its own, and an empty list shows nothing;
        // only a null list falls back to the generic error string.
        ex.errors
                ?.also { it.forEach { it -> view?.showError(it.errorMessage) } }
                ?: view?.showError(context.getString(R.string.error))

        view?.showEmpty()

        ErrorReporter.log(RegistrationException(ex))
    }

    private fun setTournament(tournament: Tournament) {
        this.tournament = tournament
        whenViewAttached(this::showRegistrationInfo)
    }

    private fun handleConnectionFailure(ex: RequestException) {
        view?.showError(context.getString(R.string.error))
        view?.showEmpty()

        ErrorReporter.log(RegistrationException(ex))
    }

    private fun openTournamentPage() {
        // Popping before pushing replaces the registration screen instead of stacking the
        // tournament page on top of it.
        fullscreenController.popScreen()
        fullscreenController.pushScreen(TournamentScreen(tournament))
    }

    private fun trackTournamentView() {
        // The flag is cleared only after the first event, so later calls log nothing.
        if (isFirstLoad) {
            if (hasEnoughRealFunds) tournamentsAnalytics.showParticipationConfirmationModal(tournament.id, tournament.usersCount)
            else tournamentsAnalytics.showInsufficientBalanceModal(tournament.id, tournament.usersCount)
            isFirstLoad = false
        }
    }

    fun onRegisterClick() {
        view?.dismissDialog()

        // The cashier opens only when funds are short and no benefit is active, so an active
        // benefit lets registration go ahead without funds.
        if (!hasEnoughRealFunds && !tournamentCertificateUseCase.hasActiveBenefit()) {
            launchJob {
                view?.setLoading(true)
                tournamentsAnalytics.clickDepositModalInsufficientBalance(tournament.id, tournament.usersCount)
                cashierLauncher.launchCashier("tournament", amount = participationFee)
                view?.setLoading(false)
            }
        } else {
            registerForTournament()
            // Logged right after the registration job starts, before it finishes or fails.
            tournamentsAnalytics.clickConfirmParticipation(tournament.id, tournament.usersCount)
        }
    }

    override fun onBindView(view: TournamentRegistrationView) {
        super.onBindView(view)
        // The empty state shows first, and setTournament then fills the view through
        // whenViewAttached.
        view.showEmpty()
        setTournament(view.tournament)
    }

    /**
     * Wraps each reported failure with its cause so that registration errors can be told apart in
     * reports.
     */
    private class RegistrationException(cause: Throwable) : Throwable(cause)
}
