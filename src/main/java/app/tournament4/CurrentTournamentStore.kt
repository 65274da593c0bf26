/*
 * Keeps the one currently loaded tournament in a StateFlow that observers read through
 * getTournamentFlow, while the tournament property writes to the same flow. Two load paths use it.
 * loadTournament is callback based and reports to a TournamentLoadingListener. fetchTournament
 * suspends. Both first drop a cached tournament whose id differs from the requested one, then
 * store the loaded result. On the callback path, backend errors and failures clear the state
 * before the listener is told.
 */
package app.tournament4

import solbeVia.FlowDelegates
import app.network.api.ApiCallback
import app.network.api.ApiErrorResponse
import app.network.api.requireBody
import com.mimenex.trading.data.rest.api.response.TournamentResponse
import com.mimenex.trading.data.types.Tournament
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Call
import retrofit2.Response

/**
 * Keep state of loaded tournaments
 */
class CurrentTournamentStore(
    private val tournamentsLoader: TournamentsLoader,
) {

    private val tournamentState = MutableStateFlow<Tournament?>(null)

    private val tournamentFlow: StateFlow<Tournament?> = tournamentState

    var tournament: Tournament? by FlowDelegates.stateFlowProperty(tournamentState)
        private set

    /**
     * A cached tournament with the same id is kept while it reloads, so observers see no null in
     * between. For example, with id 5 stored, loading 7 emits null at once, but loading 5 keeps
     * the old value until the response.
     */
    private fun refreshTournament(newTournamentId: Long) {
        val currentTournament = tournament
        if (currentTournament == null || currentTournament.id != newTournamentId) {
            clearTournament()
        }
    }

    private fun clearTournament() {
        tournament = null
    }

    fun getTournamentFlow(): StateFlow<Tournament?> {
        return tournamentFlow
    }

    fun loadTournament(
        tournamentId: Long,
        tournamentLoadingListener: TournamentLoadingListener<Tournament>,
    ) {
        refreshTournament(tournamentId)
        tournamentsLoader.getTournamentAsync(tournamentId, object : ApiCallback<TournamentResponse> {
            override fun onApiResponse(apiErrorResponse: ApiErrorResponse<TournamentResponse>) {
                clearTournament()
                tournamentLoadingListener.onErrors(apiErrorResponse.errorBody?.errors)
            }

            override fun onResponse(call: Call<TournamentResponse>, response: Response<TournamentResponse>) {
                val tournament = response.requireBody().data
                // The state is updated before the listener runs, so flow observers and the
                // listener agree on the new value.
                this@CurrentTournamentStore.tournament = tournament
                tournamentLoadingListener.onLoaded(loadedModel = tournament)
            }

            override fun onFailure(call: Call<TournamentResponse>, t: Throwable) {
                clearTournament()
                tournamentLoadingListener.onFailure(t)
            }
        })
    }

    suspend fun fetchTournament(tournamentId: Long) {
        refreshTournament(tournamentId)
        // If getTournament throws, this assignment is skipped and the state keeps whatever
        // refreshTournament left.
        tournament = tournamentsLoader.getTournament(tournamentId)
    }

    suspend fun prefetchTournament(tournamentId: Long) {
        tournamentsLoader.unregisterFromTournament(tournamentId)
    }

}
