/*
 * Builds the rows of a tournament leaderboard and publishes them on a shared flow that the UI
 * collects through items. Rows come either from a one-time participant load or from live feed
 * events. startLeaderboard records the tournament id, begins collecting feed events and subscribes
 * to the feed. A nested flow wrapper lets through only events whose tournament id matches the
 * recorded one. stopLeaderboard unsubscribes, cancels the scope and clears the id.
 */
package app.tournament.leaderboard

import solbeVia.replayedSharedFlow
import app.leaderboard.LeaderboardAdapterItem
import reporting.ErrorReporter
import app.tournament4.LeaderboardUpdateEvent
import app.tournament4.TournamentLeaderboardFeed
import app.tournament4.TournamentParticipantsRepository
import app.tournament4.TournamentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TournamentLeaderboardViewModel(
    private val scope: CoroutineScope,
    private val leaderboardLoader: TournamentParticipantsRepository,
    private val leaderboardMapper: LeaderboardMapper,
    private val tournamentLeaderboardObserver: TournamentLeaderboardFeed,
    private val tournamentListRepository: TournamentRepository
) {

    companion object {}

    /**
     * Both loadLeaderboard and the live feed path publish into this one flow, so collectors see
     * whichever list was published last.
     */
    private val itemsState = replayedSharedFlow<List<LeaderboardAdapterItem>>()
    val items: Flow<List<LeaderboardAdapterItem>> = itemsState

    private var currentTournamentId: Long? = null


    private fun publishItems(adapterItems: List<LeaderboardAdapterItem>) {
        itemsState.tryEmit(adapterItems)
    }

    fun startLeaderboard(tournamentId: Long) {
        // The id is set before collection starts because the filter drops every event while it is
        // null.
        currentTournamentId = tournamentId
        scope.launch {
            observeAndMarkCurrentUser()
        }
        tournamentLeaderboardObserver.subscribe(tournamentId)
    }

    private suspend fun observeAndMarkCurrentUser() {
        // Each event gives the full leaderboard and the current participant. If that participant's
        // id is already in the list, the row is flagged as the current user. Otherwise the
        // participant is appended at the end.
        FilteredLeaderboardFlow(tournamentLeaderboardObserver.updates, this).collect { (_, leaderboard, currentParticipant) ->
            val mutable = leaderboard.toMutableList()
            val userIndex = mutable.indexOfFirst {
                it.id == currentParticipant.id
            }
            if (userIndex >= 0) {
                mutable[userIndex] = mutable[userIndex].copy(isCurrentUser = true)
            } else {
                mutable.add(currentParticipant)
            }
            publishItems(leaderboardMapper.buildRows(mutable))
        }
    }

    /**
     * The wrapper reads currentTournamentId on every event rather than capturing it once, so
     * stopping or restarting with another id changes what passes.
     */
    private class FilteredLeaderboardFlow(
        private val flow: Flow<LeaderboardUpdateEvent>,
        private val viewModel: TournamentLeaderboardViewModel,
    ) : Flow<LeaderboardUpdateEvent> {

        override suspend fun collect(collector: FlowCollector<LeaderboardUpdateEvent>) {
            flow.collect(FilteredLeaderboardCollector(collector, viewModel))
        }

        private class FilteredLeaderboardCollector(
            private val collector: FlowCollector<LeaderboardUpdateEvent>,
            private val viewModel: TournamentLeaderboardViewModel
        ) : FlowCollector<LeaderboardUpdateEvent> {

            override suspend fun emit(value: LeaderboardUpdateEvent) {
                val currentTournamentId = viewModel.currentTournamentId ?: return

                if (value.tournamentId == currentTournamentId) {
                    collector.emit(value)
                }
            }
        }
    }

    fun limitToTopWithUser(adapterItems: List<LeaderboardAdapterItem>): List<LeaderboardAdapterItem> {
        // With ten rows and the current user at index 7, the result is rows 0 to 3 plus row 7,
        // five rows in all. If no row is flagged, the index is -1 and only the top four rows are
        // returned.
        if (adapterItems.size < 4) {
            return adapterItems
        }
        val visibleRange = 0 until 4

        val mutableTopPositions = adapterItems.slice(visibleRange).toMutableList()

        val userIndex = adapterItems.indexOfFirst { it.isCurrentUser }

        //add user position if it is not in range
        if (userIndex > visibleRange.last) {
            mutableTopPositions.add(adapterItems[userIndex])
        }
        return mutableTopPositions
    }

    fun stopLeaderboard(tournamentId: Long) {
        tournamentLeaderboardObserver.unsubscribe(tournamentId)
        // This ends the collection launched in startLeaderboard. Clearing the id makes the filter
        // drop any event still in flight.
        scope.coroutineContext.cancel()
        currentTournamentId = null
    }

    suspend fun loadLeaderboard(tournamentId: Long) {
        val participants = leaderboardLoader.getParticipants(tournamentId)
        publishItems(leaderboardMapper.buildRows(participants))
    }

    fun getUserPosition(tournamentId: Long): Int? {
        val userPosition = tournamentListRepository.getTournament(tournamentId).userPosition
        if (userPosition == null) {
            // A missing position is reported but still returned as null to the caller.
            ErrorReporter.report(MissingUserPositionException(tournamentId))
        }
        return userPosition
    }

    fun getUsersCount(tournamentId: Long): Int {
        return tournamentListRepository.getTournament(tournamentId).usersCount
    }
}
