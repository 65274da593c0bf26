/*
 * Presenter for the tournament finish screen, driven by its fragment's lifecycle. On attach it
 * maps the fragment's tournament into a view object and hands it back to the fragment. On the
 * first ready call it reports that results were shown. It closes the fullscreen screen, or opens a
 * tournament card tab on the tournaments tab for a given id.
 */
package com.mimenex.trading.modules.tournaments.finish

import app.fullscreen.NavigationController
import app.navigation.TabType
import app.tabs.TabNavigationController
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentCardTab
import com.mimenex.trading.presentation.Presenter
import ui.tournament.TournamentFinishMapper

class TournamentFinishPresenter(
    private val tournamentsAnalytics: TournamentEvents,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController,
    private val tournamentFinishMapper: TournamentFinishMapper
) : Presenter<TournamentFinishFragment>() {

    override fun onViewAttached(view: TournamentFinishFragment) {
        super.onViewAttached(view)
        // Runs on each attach, so the view object is rebuilt from view.tournament every time the
        // view is attached.
        view.setFinishVo(tournamentFinishMapper.toFinishVo(view.tournament))
    }

    fun closeFullscreen() {
        fullscreenController.popScreen()
    }

    fun openResultsWindow(tournamentId: Long) {
        // TournamentCardTab receives the id together with the fixed string "results_window".
        val resultsTab = TournamentCardTab(tournamentId, "results_window")
        tabNavigationController.showScreen(resultsTab, onTab = TabType.TOURNAMENTS)
    }

    override fun onViewReady(view: TournamentFinishFragment, isFirstCreation: Boolean) {
        super.onViewReady(view, isFirstCreation)
        // The results-shown event is sent only when isFirstCreation is true, not on later ready
        // calls.
        if (isFirstCreation) {
            val tournament: Tournament = view.tournament
            // requireNotNull throws IllegalArgumentException if the tournament has no
            // userPosition.
            tournamentsAnalytics.trackResultsShown(
                id = tournament.id,
                userPlace = requireNotNull(tournament.userPosition)
            )
        }
    }

    companion object
}
