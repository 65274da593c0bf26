/*
 * Drives a tournament rebuy screen. On attach it checks that the stored tournament matches the
 * account's current tournament, shows the fee in the active currency and compares it with the real
 * balance; otherwise it closes the screen. Listeners registered on attach and removed in
 * onDestroyView keep the balance state current and close the screen on any account type change.
 * reloadTournament prefetches the tournament, tracks confirmation and closes the screen, with
 * failures routed through handler. The tournament field is set only by isCurrentTournament, so
 * that check must run before fee or tracking read it.
 */
package com.mimenex.trading.modules.tournaments.rebuy

import RenbeTo.AccountManager
import RenbeTo.AccountManager.AccountTypeListener
import app.cashier.CashierLauncher
import app.currency.CurrencyManager
import app.fullscreen.NavigationController
import app.money.MoneyFormatter
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import app.tournament4.CurrentTournamentStore
import reporting.ErrorReporter
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.data.types.Balance
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.presentation.AsyncPresenter

class TournamentRebuyPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tournamentsAnalytics: TournamentEvents,
    private val moneyFormatter: MoneyFormatter,
    private val accountTypeManager: AccountManager,
    private val tournamentRepository: CurrentTournamentStore,
    private val currencyRepository: CurrencyManager,
    private val cashierLauncher: CashierLauncher,
    private val fullscreenController: NavigationController
) : AsyncPresenter<TournamentRebuyFragment>(coroutineScopeFactory) {

    private lateinit var tournament: Tournament
    private var pendingInit = true

    private val handler = createPresenterExceptionHandler {
        // ApiException shows its first error message and RequestException shows a message-less
        // error; any other exception is rethrown, skipping the report and loading calls below.
        when (it) {
            is ApiException -> view?.showError(it.firstErrorMessage)
            is RequestException -> view?.showError(null)
            else -> throw it
        }
        ErrorReporter.report(it)
        view?.setLoading(true)
    }
    /**
     * Both listener arguments are ignored; any account type change closes the screen.
     */
    private val settingsListener: AccountTypeListener = AccountTypeListener { _, _ ->
        fullscreenController.popScreen()
    }

    private val fee : Long
        get() {
            // Map.getValue throws NoSuchElementException when rebuyFees has no entry for this
            // currency code.
            val currentCurrency = currencyRepository.getCurrencyIso()
            return tournament.rebuyFees.getValue(currentCurrency).toLong()
        }

    private fun updateRebuyState() {
        val realAmount = accountTypeManager.getBalanceForType("real")
        // Example: real balance 500 against fee 1000 gives true, so enough-balance is set false
        // and the insufficient notice is shown.
        val isFeeExceeded = realAmount < fee

        view?.setHasEnoughBalance(!isFeeExceeded)
        view?.setInsufficientBalanceVisible(isFeeExceeded)
    }

    private fun onBalanceChange(balance: Balance) {
        // Only "real" balance changes recompute the state; other balance types are ignored.
        when (balance.type) {
            "real" -> updateRebuyState()
        }
    }

    private val isCurrentTournament: Boolean
        get() {
            // Assigns the tournament field as a side effect; a null store value returns false and
            // leaves the field unset.
            tournament = tournamentRepository.tournament ?: return false
            return tournament.id == accountTypeManager.currentTournamentId
        }

    private fun trackRebuyView() {
        // The flag makes the view event fire once per presenter even if the view attaches again;
        // requireNotNull throws when the user has no position.
        if (pendingInit) {
            tournamentsAnalytics.clickRebuy(tournament.id, tournament.usersCount, requireNotNull(tournament.userPosition).toInt())
            pendingInit = false
        }
    }

    fun reloadTournament() {
        launch(handler) {
            view?.setLoading(false)
            tournamentRepository.prefetchTournament(tournament.id)
            tournamentsAnalytics.trackRebuyConfirmed(tournament.id, tournament.usersCount, requireNotNull(tournament.userPosition).toInt())
            fullscreenController.popScreen()
        }
    }

    fun showRebuyBanner() {
        launch {
            view?.setBannerLoading(true)
            cashierLauncher.launchCashier("rebuy_banner")
            view?.setBannerLoading(false)
        }
    }

    override fun onDestroyView() {
        accountTypeManager.removeAccountTypeListener(settingsListener)
        accountTypeManager.removeBalanceListener(::onBalanceChange)
        super.onDestroyView()
    }

    override fun onViewAttached(view: TournamentRebuyFragment) {
        super.onViewAttached(view)

        if (isCurrentTournament) {
            view.setFee(moneyFormatter.format(fee))
            updateRebuyState()
            accountTypeManager.addBalanceListener(::onBalanceChange)
            accountTypeManager.addAccountTypeListener(settingsListener)
            trackRebuyView()
        } else fullscreenController.popScreen() // Not the current tournament: close the screen
    }
}
