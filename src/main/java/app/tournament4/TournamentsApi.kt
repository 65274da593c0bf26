package app.tournament4

import app.network.ApiServices
import app.network.api.TradingApi
import com.mimenex.trading.data.rest.api.response.TournamentResponse
import retrofit2.Call

/**
 * The tournament endpoints of the authorized platform service ([TradingApi]) under the names the
 * tournament loaders call them by.
 */
class TournamentsApi(private val api: TradingApi) {

    // The body of a successful call is never null; callbacks are typed on the non-null response.
    @Suppress("UNCHECKED_CAST")
    fun getTournamentById(tournamentId: Long): Call<TournamentResponse> =
        api.getTournament(tournamentId) as Call<TournamentResponse>

    fun register(tournamentId: Long) = api.joinTournament(tournamentId)

    fun rebuy(tournamentId: Long) = api.rebuyTournament(tournamentId)

    fun getTournaments() = api.getTournaments()

    fun getParticipants(tournamentId: Long) = api.getTournamentParticipants(tournamentId)
}

val ApiServices.tournamentsApi: TournamentsApi
    get() = TournamentsApi(authorizedApiService)

/** The tournament prize (present) endpoints of [TradingApi] under the names [TournamentPresentLoader] calls. */
class TournamentPresentsApi(private val api: TradingApi) {

    fun fetchPresents() = api.getTournamentPrizes()

    fun activatePresent(presentId: String) = api.claimTournamentPrize(presentId)

    fun cancelPresent(presentId: String) = api.deleteTournamentPrize(presentId)
}

fun ApiServices.abPlatformApi(): TournamentPresentsApi = TournamentPresentsApi(authorizedApiService)
