package app.tournament4

import app.cookies.awaitResponse
import app.network.ApiServices
import app.network.api.ApiCallback
import com.mimenex.trading.data.rest.api.response.TournamentResponse
import com.mimenex.trading.data.rest.api.response.TournamentsResponse
import com.mimenex.trading.data.types.Tournament

class TournamentsLoader(private val apiServiceProvider: ApiServices) {

    /**
     * Callback variant: the call is enqueued and this returns at once; the result arrives through
     * the callback.
     */
    fun getTournamentAsync(tournamentId: Long, callback: ApiCallback<TournamentResponse>) {
        apiServiceProvider.tournamentsApi.getTournamentById(tournamentId).enqueue(callback)
    }

    /**
     * The response is awaited only for completion; its body is dropped.
     */
    suspend fun registerForTournament(tournamentId: Long) {
        val api = apiServiceProvider.tournamentsApi
        val registerCall = api.register(tournamentId)

        registerCall.awaitResponse()
    }

    /**
     * Returns only the response's data, unwrapped from its envelope.
     */
    suspend fun getTournament(tournamentId: Long): Tournament {
        val api = apiServiceProvider.tournamentsApi
        val tournamentCall = api.getTournamentById(tournamentId)

        return tournamentCall.awaitResponse().data
    }

    /**
     * Its one caller is the rebuy confirmation (TournamentRebuyPresenter through
     * CurrentTournamentStore.prefetchTournament), so it buys the tournament balance again.
     */
    suspend fun unregisterFromTournament(tournamentId: Long) {
        apiServiceProvider.tournamentsApi.rebuy(tournamentId).awaitResponse()
    }

    suspend fun getTournaments(): List<Tournament> {
        val tournamentsCall = apiServiceProvider.tournamentsApi.getTournaments()

        return tournamentsCall.awaitResponse().data
    }
}
