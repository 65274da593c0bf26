/*
 * Presenter for a tournament menu screen: it keeps only tournaments the user is in or that have
 * not finished, sorts them by priority and hands the mapped sections to the attached fragment.
 * When a view attaches, it first renders whatever the repository already holds, then refreshes by
 * reloading the list and the certificate data on IO threads and renders again. Once the cached
 * list is non-empty, a periodic updater re-renders from it, and the updater is stopped when the
 * view is destroyed. Network and request failures show a network error and are reported, while
 * other exceptions are rethrown.
 */
package com.mimenex.trading.modules.tournaments.menu

import android.os.Bundle
import app.benefits.TournamentCertificateHolder
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import app.network.ApiException2
import app.network.RequestException
import app.tabs.TabNavigationController
import app.tournament.view.TournamentListMapper
import app.tournament.view.TournamentPriorityComparator
import app.tournament4.TournamentRepository
import app.updater.PeriodicUpdater
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentCardTab
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TournamentsMenuPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tabNavigationController: TabNavigationController,
    private val tournamentsAnalytics: TournamentEvents,
    private val tournamentCertificateRepository: TournamentCertificateHolder,
    private val tournamentListRepository: TournamentRepository,
    private val tournamentsMapper: TournamentListMapper,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
) : AsyncPresenter<TournamentsMenuFragment>(coroutineScopeFactory) {

    companion object {}

    private val tournamentComparator = TournamentPriorityComparator(tournamentTimelineStatusHelper)
    /**
     * The updater calls updateTournaments, which only reads the cached list, so each tick
     * re-filters and redraws without reloading from the repository.
     */
    private val updateScheduler = PeriodicUpdater(::updateTournaments)
    private val exceptionHandler = createPresenterExceptionHandler { inception ->
        when (inception) {
            is ApiException2 -> {
                view?.showNetworkError()
                ErrorReporter.report(inception)
            }

            is RequestException -> {
                view?.showNetworkError()
                ErrorReporter.report(inception)
            }

            else -> throw inception
        }
    }

    private fun isRelevant(tournament: Tournament): Boolean {
        // A tournament the user joined stays visible even after it finishes, and any other
        // tournament is dropped once the time calculator reports it finished.
        return tournament.userInvolved || tournamentTimelineStatusHelper.isNotFinished(tournament)
    }

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        // A null bundle means a fresh open rather than a restore, so the list-open event is not
        // logged again when the screen is recreated.
        if (savedState == null) {
            tournamentsAnalytics.openTournamentList()
        }
    }

    override fun onDestroyView() {
        updateScheduler.stop()
        super.onDestroyView()
    }

    override fun onViewAttached(view: TournamentsMenuFragment) {
        super.onViewAttached(view)
        loadTournaments()
        // The loading indicator appears only when there is nothing cached to show (a null or empty
        // list); with cached data the reload runs without it.
        refresh(tournamentListRepository.tournaments.isNullOrEmpty())
    }

    fun openTournament(tournamentId: Long) {
        tabNavigationController.addScreen(TournamentCardTab(tournamentId, "list"))
    }

    fun refresh(showLoading: Boolean) {
        launch(context = exceptionHandler) {
            if (showLoading) {
                view?.showLoading()
            }
            // Reload the tournament list in parallel with the certificate data
            val tournamentsJob = async(Dispatchers.IO) {
                tournamentListRepository.reload()
            }

            // Load tournament certificate data
            withContext(Dispatchers.IO) {
                tournamentCertificateRepository.loadTournamentCertificate()
            }

            tournamentsJob.await()
            loadTournaments()
        }
    }

    private fun loadTournaments() {
        updateTournaments()

        val tournaments = tournamentListRepository.tournaments
        // Periodic updates start only after the cached list has entries.
        if (!tournaments.isNullOrEmpty()) {
            updateScheduler.start()
        }
    }

    private fun updateTournaments() {
        val allTournaments = tournamentListRepository.tournaments
            ?.filter { isRelevant(it) }
            ?.sortedWith(tournamentComparator)
            .orEmpty()
        val sections = tournamentsMapper.buildSections(allTournaments)
        view?.showSections(sections)

        // Whether the empty state shows is decided by the sections the mapper builds, not directly
        // by whether the filtered list is empty.
        if (sections.isEmptyStateVisible) {
            view?.showEmptyState()
        } else {
            view?.hideEmptyState()
        }
    }
}
