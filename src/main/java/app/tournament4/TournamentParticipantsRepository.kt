/*
 * Fetches a tournament's participant list from the tournaments API, suspending until the response
 * arrives.
 */
package app.tournament4

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.TournamentParticipantsResponse
import com.mimenex.trading.data.types.TournamentParticipant

class TournamentParticipantsRepository(private val apiServiceProvider: ApiServices) {

    suspend fun getParticipants(tournamentId: Long): List<TournamentParticipant> {
        val call = apiServiceProvider.tournamentsApi.getParticipants(tournamentId)

        // Returns only the response's data list.
        return call.awaitResponse().data
    }
}
