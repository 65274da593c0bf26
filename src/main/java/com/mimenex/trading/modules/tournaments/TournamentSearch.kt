package com.mimenex.trading.modules.tournaments

import com.mimenex.trading.data.types.Tournament
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Finds a tournament in a stream of tournaments (see [TournamentFetcher]). */
internal object TournamentSearch {

    /** The first tournament of [tournaments] that matches, or null once the stream ends without one. */
    suspend fun firstMatching(tournaments: Flow<Tournament>, predicate: (Tournament) -> Boolean): Tournament? =
        tournaments.firstOrNull { predicate(it) }
}
