/*
 * Presents one tournament card. When the view attaches, it subscribes to five flows from the card
 * use case and then starts its updates, passing load state, timeline, status, balance messages and
 * upcoming-list updates to the fragment. A click branches on whether the user is involved:
 * involved users pass an activity check and a restriction check, then switch to the tournament
 * balance and the LANTEREL tab; others get the registration screen. Two one-shot flags make the
 * open and scroll analytics events fire at most once per presenter. Updates stop with the view,
 * and the use case is cancelled when the presenter is destroyed.
 */
package com.mimenex.trading.modules.tournaments.card

import features.TournamentScreenAccess
import app.fullscreen.NavigationController
import app.mvp.ScopeProvider
import app.navigation.TabType
import tabs.TabNavigationController
import app.tournament3.LoadState
import app.tournament3.TournamentCardUseCase
import accounts.viewmodel.BalanceSwitcher
import restriction.RestrictionChecker
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentCardTab
import com.mimenex.trading.modules.tournaments.TournamentRegistrationScreen
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import com.mimenex.trading.presentation.AsyncPresenter

class TournamentCardPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tournamentsAnalytics: TournamentEvents,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController,
    private val tournamentCardUseCase: TournamentCardUseCase,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
    private val accountSwitchingUseCase: BalanceSwitcher,
    private val restrictionExecutor: RestrictionChecker,
) : AsyncPresenter<TournamentCardFragment>(coroutineScopeFactory) {

    companion object

    /**
     * Cleared after the first READY state sends the open event and never set back, so later READY
     * states track nothing.
     */
    private var openTrackPending = true
    /**
     * Same one-shot rule for the scroll event: it is cleared after the first qualifying scroll.
     */
    private var visibilityTrackPending = true

    override fun onViewAttached(view: TournamentCardFragment) {
        super.onViewAttached(view)
        observeState()
        tournamentCardUseCase.startUpdates()
    }

    /**
     * Only the updates stop here, because the use case outlives the view; a reattached view calls
     * startUpdates again.
     */
    override fun onDestroyView() {
        tournamentCardUseCase.stopUpdates()
        super.onDestroyView()
    }

    /**
     * The use case is cancelled only at the presenter's end of life, after any view teardown.
     */
    override fun onDestroy() {
        tournamentCardUseCase.cancel()
        super.onDestroy()
    }

    fun onCardsScrolled(lastVisibleContentPosition: Int, contentHeight: Int) {
        // Position 400 of height 500 gives 0.8, which passes; 399 gives 0.798, which does not. A
        // height of 0 yields Infinity, which passes, or NaN when the position is also 0, which
        // fails.
        val contentPositionPercent = lastVisibleContentPosition.toDouble() / contentHeight
        // Tracked once the user has scrolled through 80% of the content
        val nextContent = contentPositionPercent >= 0.8

        // hasTournament is checked before currentTournament is read, so scrolling before a load
        // sends nothing and keeps the flag pending.
        if (visibilityTrackPending && nextContent && tournamentCardUseCase.hasTournament()) {
            val tournament = tournamentCardUseCase.currentTournament
            tournamentsAnalytics.trackCardScroll(
                tournament.id,
                tournament.usersCount,
                tournament.userPosition,
            )
            visibilityTrackPending = false
        }
    }

    fun updateTournamentsVisibility(
        tournamentId: Long,
        isUpcomingTournamentsAvailable: Boolean,
    ) {
        // Whether a load happens is left to loadTournamentIfNeeded; the filter method below always
        // calls loadTournament.
        tournamentCardUseCase.loadTournamentIfNeeded(tournamentId, isUpcomingTournamentsAvailable)
    }

    fun updateTournamentsFilter(tournamentId: Long, isUpcomingTournamentsAvailable: Boolean) {
        tournamentCardUseCase.loadTournament(tournamentId, isUpcomingTournamentsAvailable)
    }

    fun goBack() {
        tabNavigationController.resetScreens()
    }

    fun openUpcomingList(tournamentId: Long) {
        // Pushes another card tab in "upcoming" mode onto the current tab's stack, for the same
        // tournament id.
        tabNavigationController.addScreen(
            TournamentCardTab(tournamentId, "upcoming", false),
        )
    }

    fun onTournamentClicked() {
        val tournament = tournamentCardUseCase.currentTournament
        // Involved users go to the tournament itself; everyone else goes to registration.
        if (tournament.userInvolved) {
            openTournament(tournament)
        } else {
            openDetails(tournament)
        }
    }

    private fun observeState() {
        launch {
            tournamentCardUseCase.loadStateFlow
                .collect { state ->
                    when (state) {
                        // INITIAL and LOADING share the loading display.
                        LoadState.INITIAL, LoadState.LOADING -> view?.showLoading()
                        // READY only triggers the one-time open tracking; the card content arrives
                        // through the other flows.
                        LoadState.READY -> reloadTournament()
                        LoadState.ERROR -> view?.showError()
                    }
                }
        }

        launch {
            tournamentCardUseCase.timelineFlow
                .collect { timelineEvent ->
                    view?.showTimelineEvent(timelineEvent)
                }
        }

        launch {
            tournamentCardUseCase.statusFlow
                .collect { tournamentStatusVO ->
                    view?.showStatus(tournamentStatusVO)
                    // Each status emission also re-checks the involved notice against the current
                    // tournament.
                    showInvolvedNotice(tournamentCardUseCase.currentTournament)
                }
        }

        launch {
            tournamentCardUseCase.userBalanceFlow
                .collect { message ->
                    message?.let { view?.showMessage(it) }
                }
        }

        launch {
            tournamentCardUseCase.upcomingTournamentsFlow
                .collect { upcomingTournamentsVO ->
                    view?.showTournamentUpdate(upcomingTournamentsVO)
                }
        }
    }

    private fun showInvolvedNotice(tournament: Tournament) {
        // The notice shows only for involved users whose tournament is not upcoming.
        if (!tournament.userInvolved || tournamentTimelineStatusHelper.isUpcoming(tournament)) {
            return
        }
        view?.showInvolvedNotice()
    }

    private fun openDetails(tournament: Tournament) {
        fullscreenController.pushScreen(
            TournamentRegistrationScreen(tournament),
        )
        tournamentsAnalytics.clickSignUp(tournament.id, tournament.usersCount)
    }

    private fun openTournament(
        tournament: Tournament,
    ) {
        // If the switcher does not report the tournament as active, a toast is shown and nothing
        // else happens.
        if (accountSwitchingUseCase.isTournamentActive(tournamentId = tournament.id)) {
            // The navigation is passed as a lambda, so whether it runs is up to the restriction
            // checker.
            restrictionExecutor.applyRestrictions(
                restrictedPass = TournamentScreenAccess(),
            ) {
                navigateToLanteRel(tournament)
            }
        } else {
            view?.showToast(R.string.failed_to_open_tournament)
        }
    }

    private fun navigateToLanteRel(tournament: Tournament) {
        // The balance is switched to the tournament before the tab stack is reset and LANTEREL is
        // selected.
        accountSwitchingUseCase.setBalanceType(
            "tournament",
            tournament.id,
        )
        tabNavigationController.resetScreens()
        tabNavigationController.selectTab(TabType.LANTEREL)
    }

    private fun reloadTournament() {
        trackTournamentOpen(tournamentCardUseCase.currentTournament)
    }

    private fun trackTournamentOpen(tournament: Tournament) {
        if (openTrackPending) {
            tournamentsAnalytics.trackOpenTournamentCard(
                id = tournament.id,
                participantCount = tournament.usersCount,
                currentPlace = tournament.userPosition,
                from = requireView().openFrom,
            )
            openTrackPending = false
        }
    }
}
