/*
 * Renders a tournament leaderboard and keeps the view in step with the leaderboard data. Once a
 * view attaches, every list emitted by the use case's items stream is rendered, cut to the top
 * entries plus the user while collapsed. updateCollapsed records the tournament and the collapse
 * flag, then runs the load on the IO dispatcher between the loading indicator calls. Results reach
 * the view only through the items stream, not through the value the load returns. The show-more
 * click sends an analytics event and then opens the full leaderboard tab.
 */
package com.mimenex.trading.modules.tournaments.leaderboard

import app.leaderboard.LeaderboardAdapterItem
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import reporting.ErrorReporter
import sheets.SheetController
import app.tournament.leaderboard.TournamentLeaderboardViewModel
import kotlinx.coroutines.Dispatchers
import com.mimenex.trading.common.analitycs.TournamentEvents
import com.mimenex.trading.modules.tournaments.TournamentLeaderboardTab
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TournamentLeaderboardViewPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val tournamentsAnalytics: TournamentEvents,
    private val leaderboardUseCase: TournamentLeaderboardViewModel,
    private val sheetController: SheetController,
) : AsyncPresenter<TournamentLeaderboardViewFragment>(coroutineScopeFactory) {
    /**
     * Null until updateCollapsed first runs, so refreshCollapsed, onShowMoreClick and onDestroy do
     * nothing before then.
     */
    private var currentTournamentId: Long? = null
    /**
     * Read each time items arrive, so a new value applies from the next emission onward.
     */
    private var isCollapsed = true

    private fun trackLeaderboardShowMore(tournamentId: Long) {
        tournamentsAnalytics.clickLeaderboardShowMore(
            id = tournamentId,
            participantCount = leaderboardUseCase.getUsersCount(tournamentId),
            currentPlace = leaderboardUseCase.getUserPosition(tournamentId),
        )
    }

    private fun setLeaderboardAdapterItems(adapterItems: List<LeaderboardAdapterItem>) {
        val listAdapterItems = if (isCollapsed) {
            leaderboardUseCase.limitToTopWithUser(adapterItems)
        } else {
            adapterItems
        }
        view()?.setItems(listAdapterItems)
        // "Show more" is offered only when the collapsed list hides some items
        view()?.setShowMoreVisible(adapterItems.size > listAdapterItems.size)
    }

    // Known loading errors are shown and logged, anything else is rethrown
    private val exceptionHandler = createPresenterExceptionHandler { throwable ->
        when (throwable) {
            is ApiException,
            is RequestException,
            -> {
                view()?.showLoadError()
                ErrorReporter.log(throwable)
            }

            else -> throw throwable
        }
    }

    private fun observeItems() {
        launchAsync {
            leaderboardUseCase.items.collect { setLeaderboardAdapterItems(it) }
        }
    }

    override fun onDestroy() {
        // Stops only the tournament last given to updateCollapsed, not one passed only to
        // startLeaderboard.
        currentTournamentId?.let(leaderboardUseCase::stopLeaderboard)
        super.onDestroy()
    }

    fun startLeaderboard(tournamentId: Long) {
        leaderboardUseCase.startLeaderboard(tournamentId)
    }

    fun currentTournamentIdOrNull(): Long? = currentTournamentId

    override fun onViewAttached(view: TournamentLeaderboardViewFragment) {
        super.onViewAttached(view)
        observeItems()
    }

    fun refreshCollapsed() {
        // Reloads with the stored flag, so the collapsed or expanded state is kept.
        currentTournamentId?.let { currentTournamentId ->
            updateCollapsed(currentTournamentId, isCollapsed)
        }
    }

    fun updateCollapsed(tournamentId: Long, isCollapsed: Boolean) {
        // Both fields are set before the launch, so any emission during the load already renders
        // with the new flag.
        this.currentTournamentId = tournamentId
        this.isCollapsed = isCollapsed
        launchAsync(exceptionHandler) {
            view()?.showLoading()
            // Only the load moves to the IO dispatcher. If it throws, hideLoading below is skipped
            // and the exception handler takes over.
            withContext(Dispatchers.IO) {
                leaderboardUseCase.loadLeaderboard(tournamentId)
            }
            view()?.hideLoading()
        }
    }

    fun onShowMoreClick() {
        this.currentTournamentId?.let { currentTournamentId ->
            trackLeaderboardShowMore(currentTournamentId)
            // The event is tracked first, from the use case's current counts, before the sheet
            // screen changes.
            sheetController.replaceScreen(TournamentLeaderboardTab(currentTournamentId))
        }
    }

    private fun view(): TournamentLeaderboardViewFragment? = view

    /**
     * With the empty default context, calls that pass no handler run with the presenter's own
     * defaults.
     */
    private fun launchAsync(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
    ) = launch(context, block = block)
}
