/*
 * Shows the current account's balance and tournament position in a toolbar view. Attaching a view
 * starts two coroutines. The first collects account balances, binds each one to the view and keeps
 * the latest in accountBalance. The second shows the tournament position, or hides the tournament
 * button when the position is null. The kept balance lets bindView animate changes within one
 * account and lets updateBalance reformat the balance.
 */
package com.mimenex.trading.modules.trading.toolbar.components.balance

import accountdetails.AccountBalance
import balanceview.BalanceView
import accounts.viewmodel.AccountItemMapper
import VelviLio.CurrentAccountFlow
import RenbeTo.AccountManager
import com.mimenex.trading.modules.tournaments.TournamentCardTab
import com.mimenex.trading.presentation.AsyncPresenter
import app.fullscreen.NavigationController
import app.mvp.ScopeProvider
import app.tournament.TournamentPositionPresenter

class CurrentAccountPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val accountsMapper: AccountItemMapper,
    private val accountToolbarInteractor: CurrentAccountFlow,
    private val tournamentUserPositionUseCase: TournamentPositionPresenter,
    private val fullscreenController: NavigationController,
    private val accountTypeManager: AccountManager
) : AsyncPresenter<BalanceView>(coroutineScopeFactory) {

    private var accountBalance: AccountBalance? = null

    override fun onViewAttached(view: BalanceView) {
        super.onViewAttached(view)
        observeAccountBalance()
        observeTournamentPosition()
    }

    private fun observeAccountBalance() {
        launch {
            accountToolbarInteractor.currentAccountFlow().collect { vo ->
                view?.let { bindView(it, vo) }
                // Stored after bindView, so bindView still sees the previous value when it
                // compares.
                accountBalance = vo
            }
        }
    }

    private fun observeTournamentPosition() {
        launch {
            tournamentUserPositionUseCase.positionFlow
                .collect { position ->
                    position?.let {
                        view?.setTournamentUserPosition(position)
                    } ?: view?.hideTournamentButton()
                }
        }
    }

    private fun bindView(view: BalanceView, vo: AccountBalance) {
        // When there is a previous value, its formatted balance is shown first, so the animation
        // or replacement starts from it.
        accountBalance?.let { old ->
            view.setBalance(accountsMapper.formatBalance(old.balance, old.isTournamentAccount))
        }

        // Same id and account type means the same account. For example, 100 then 150 animates from
        // 100 to 150, while a switch to another account sets the new balance directly.
        if (accountBalance?.id == vo.id && accountBalance?.accountType == vo.accountType) {
            view.animateBalance(accountBalance?.balance ?: 0L, vo.balance)
        } else {
            view.setBalance(accountsMapper.formatBalance(vo.balance, vo.isTournamentAccount))
        }
        view.setBalanceWithPrefix(vo.statusTitle, vo.accountName)
        view.setAccountIcon(vo.tournamentIcon, vo.statusIconRes)
    }

    fun onTournamentClicked() {
        // Does nothing when no tournament id is set.
        accountTypeManager.currentTournamentId?.toLong()?.let {
            TournamentCardTab(
                it,
                "toolbar",
                false
            )
        }?.let { fullscreenController.pushScreen(it) }
    }

    /**
     * Updates the balance without animation.
     */
    fun updateBalance(balance: Long) {
        // Returns without change until the first balance has arrived, because the tournament flag
        // used for formatting comes from it.
        val currentVo = accountBalance ?: return
        view?.setBalance(accountsMapper.formatBalance(balance, currentVo.isTournamentAccount))
    }

    companion object {
        const val DEFAULT_LIMIT = 8
    }
}
