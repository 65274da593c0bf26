/*
 * Turns tournament change events into two flows of loaded tournaments, one for finished and one
 * for closed. Events pass only if their status is terminal and the repository marks the user as
 * involved. Each passing tournament is then loaded and pushed into one shared buffer. Ending the
 * collection cancels the whole scope, so the tracker cannot be reused after that.
 */
package com.mimenex.trading.modules.tournaments

import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.websockets.phoenix.response.TournamentChangedPhoenixEvent
import solbeVia.bufferedSharedFlow
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.ApiException
import app.network.RequestException
import reporting.ErrorReporter
import app.tournament4.TournamentRepository
import app.tournament4.TournamentsLoader

/**
 * Tracks status changes of tournaments (closed, finished)
 */
class TournamentStatusTracker constructor(
    private val scope: CoroutineScope,
    private val tournamentsLoader: TournamentsLoader,
    private val tournamentListRepository: TournamentRepository,
    private val tournamentStatusObserver: TournamentChangesSubscriber
) {

    /**
     * Pairs the raw status string with the loaded tournament, so one shared flow can feed both
     * public flows.
     */
    private data class TournamentStatus(val status: String, val tournament: Tournament)

    private val statusFlow = bufferedSharedFlow<TournamentStatus>()

    // Starts observing tournament changes on first collection and cancels the scope on completion
    private val statusEvents = statusFlow
        .onStartAndCompletion(
            onStart = { observeTournamentChanges() },
            onCompletion = { scope.coroutineContext.cancel() }
        )

    /**
     * Each collection subscribes to statusEvents on its own and keeps only "finished" events.
     */
    val finishedTournaments: Flow<Tournament> = flow {
        statusEvents.collect {
            if (it.status == "finished") {
                emit(it.tournament)
            }
        }
    }

    val closedTournaments: Flow<Tournament> = flow {
        statusEvents.collect {
            if (it.status == "closed") {
                emit(it.tournament)
            }
        }
    }

    /**
     * Runs in the injected scope, not the collector's coroutine, and stops when that scope is
     * cancelled.
     */
    private fun observeTournamentChanges() {
        scope.launch {
            tournamentStatusObserver.tournamentChanges
                .filter { it.status in TERMINAL_STATUSES && isTournamentUserInvolved(it.id) }
                .collect { processEvent(it) }
        }
    }

    /**
     * If loading fails with either exception type, the error is reported and the event is dropped;
     * any other exception ends the launched collection.
     */
    private suspend fun processEvent(event: TournamentChangedPhoenixEvent) {
        try {
            val tournament = tournamentsLoader.getTournament(event.id)
            emitStatus(TournamentStatus(event.status, tournament))
        } catch (e: RequestException) {
            ErrorReporter.report(e)
        } catch (e: ApiException) {
            ErrorReporter.report(e)
        }
    }

    private fun emitStatus(tournamentStatus: TournamentStatus) {
        // Emits without suspending, and the boolean result is ignored.
        statusFlow.tryEmit(tournamentStatus)
    }

    private fun isTournamentUserInvolved(tournamentId: Long): Boolean {
        // A tournament missing from the repository counts as not involved, so its events are
        // filtered out.
        return tournamentListRepository.findTournament(tournamentId)?.userInvolved ?: false
    }

    companion object {

        private val TERMINAL_STATUSES = setOf("finished", "closed")
    }
}
