/*
 * Keeps the tournament list cached in storage and exposes its latest value synchronously. A load
 * saves the loader's result to storage. The in-memory state changes only when the storage flow
 * re-emits, and the load waits for that before marking success. Reset returns the state to INITIAL
 * and migrates storage.
 */
package app.tournament4

import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentsStorage
import app.loading.LoadingStateRepository
import reporting.ErrorReporter
import app.cache.CacheResetErrors
import app.cache.Resettable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import java.util.concurrent.CancellationException

class TournamentRepository(
    scope: CoroutineScope,
    private val tournamentsStorage: TournamentsStorage,
    private val tournamentsLoader: TournamentsLoader
) : LoadingStateRepository(scope), Resettable {

    /**
     * Eager sharing starts collecting at construction; null means storage has not emitted yet, not
     * an empty list.
     */
    private val tournamentsState: StateFlow<List<Tournament>?> = tournamentsStorage.getTournaments()
        .stateIn(scope, SharingStarted.Eagerly, null)

    val tournaments: List<Tournament>?
        get() = tournamentsState.value

    fun load() {
        launchLoading(::loadAndCacheTournaments)
    }

    // Loads again only when the current state allows a retry
    override fun doLoad() {
        if (loadingState in retryableStates) {
            launchLoading(::loadAndCacheTournaments)
        }
    }

    fun findTournament(id: Long): Tournament? =
        tournaments?.firstOrNull { it.id == id }

    /**
     * Throws IllegalArgumentException when the id is absent, including before the list has loaded.
     */
    fun getTournament(id: Long): Tournament =
        requireNotNull(findTournament(id)) { "Tournament (id = $id) not found" }

    override suspend fun reset() {
        try {
            loadingState = LoadingState.INITIAL
            tournamentsStorage.migrate()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(CacheResetErrors.ResetFailure("${this::class.simpleName}: reset failed", e))
        }
    }

    private suspend fun loadAndCacheTournaments() {
        val tournaments = tournamentsLoader.getTournaments()
        tournamentsStorage.saveTournaments(tournaments)
        // the stored list reaches [tournaments] through the storage's flow, later: wait for it, so the caller reads it
        tournamentsState.first { it == tournamentsStorage.getTournaments().first() }
        loadingState = LoadingState.SUCCESS
    }

    /**
     * Runs the load directly in the caller's coroutine instead of through launchLoading, so its
     * exceptions reach the caller.
     */
    suspend fun reload() {
        loadAndCacheTournaments()
    }
}
