/*
 * Registers for a tournament and then reloads the tournament list. Reload failures are reported
 * rather than thrown.
 */
package app.tournaments

import reporting.ErrorReporter
import kotlin.coroutines.cancellation.CancellationException
import app.tournament4.TournamentRepository
import app.tournament4.TournamentsLoader

class TournamentsRefresher(
    private val tournamentsLoader: TournamentsLoader,
    private val tournamentsListRepository: TournamentRepository,
) {
    suspend fun selectTournament(tournamentId: Long) {
        // If registration throws, the exception propagates and the reload is skipped.
        tournamentsLoader.registerForTournament(tournamentId)
        refreshTournaments()
    }

    private suspend fun refreshTournaments() {
        runCatching { tournamentsListRepository.reload() }
            .onFailure {
                // Rethrown so that coroutine cancellation still reaches the caller and is not
                // swallowed by runCatching.
                if (it is CancellationException) throw it
                ErrorReporter.report(TournamentLoadException(it))
            }
    }

    private class TournamentLoadException(cause: Throwable) : Throwable(cause)
}
