/*
 * Drives the tournament participation screen for the tournament carried by its view. When a view
 * attaches, the presenter starts collecting that tournament's participation status and hands each
 * value to the view through ParticipationCollector. It also launches a fetch of the same
 * tournament by id. openTournament handles a request to enter a tournament: an active one leads to
 * a balance switch and navigation to the trading tab, and any other gets an error message.
 */
package com.mimenex.trading.modules.tournaments.participation

import app.fullscreen.NavigationController
import app.features.FeatureRegistry
import app.mvp.ScopeProvider
import app.navigation.TabType
import tabs.TabNavigationController
import tournament.TournamentStatusProvider
import accounts.viewmodel.BalanceSwitcher
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentFetcher
import com.mimenex.trading.presentation.AsyncPresenter
import restriction.RestrictionChecker

class TournamentParticipationPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController,
    private val tournamentStatusUseCase: TournamentFetcher,
    private val tournamentParticipationUseCase: TournamentStatusProvider,
    private val accountSwitchingUseCase: BalanceSwitcher,
    private val restrictionExecutor: RestrictionChecker,
) : AsyncPresenter<TournamentParticipationFragment>(coroutineScopeFactory) {

    override fun onViewAttached(view: TournamentParticipationFragment) {
        super.onViewAttached(view)
        // Both coroutines read view.tournament: observation takes the whole object, while the
        // fetch needs only its id.
        observeTournament(view.tournament)
        loadTournament(view.tournament.id)
    }

    private fun loadTournament(tournamentId: Long) {
        launch {
            fetchTournament(tournamentId)

            fullscreenController.popScreen()
        }
    }

    fun openTournament(tournamentId: Long) {
        // This check decides the whole outcome, so the restricted block runs only for active
        // tournaments.
        if (accountSwitchingUseCase.isTournamentActive(tournamentId)) {
            // Switch to the tournament balance, then close the fullscreen screen, reset the tab's screens (as the card's
            // own Go to tournament does) and show the trade room
            restrictionExecutor.applyRestrictions(FeatureRegistry()) {
                // The string "tournament" and the id together select which balance becomes
                // current.
                accountSwitchingUseCase.setBalanceType("tournament", tournamentId)

                fullscreenController.popScreen()
                tabNavigationController.resetScreens()
                tabNavigationController.selectTab(TabType.LANTEREL)
            }
        } else {
            // The null-safe call means the message is lost if the view has already detached.
            view?.showMessage(R.string.failed_to_open_tournament)
        }
    }

    private fun observeTournament(tournament: Tournament) {
        launch {
            // The collector reads the presenter's view on each emission rather than holding one,
            // so it follows attach and detach.
            tournamentParticipationUseCase.observeStatus(tournament)
                .collect(ParticipationCollector(this@TournamentParticipationPresenter))
        }
    }

    /**
     * Any value the fetch returns is discarded; loadTournament only waits for it to finish.
     */
    private suspend fun fetchTournament(tournamentId: Long) {
        tournamentStatusUseCase.fetchTournament(tournamentId)
    }
}
