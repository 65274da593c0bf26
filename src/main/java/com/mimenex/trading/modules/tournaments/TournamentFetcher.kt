package com.mimenex.trading.modules.tournaments

import com.mimenex.trading.data.types.Tournament

/**
 * Fetches single tournaments by id from the tournaments provided by
 * [TournamentStatusTracker].
 */
class TournamentFetcher (
    private val tournamentStatusSeparator: TournamentStatusTracker
) {

    /**
 * Fetch tournament by [tournamentId] among tournaments that are closed for joining.
 */
    suspend fun fetchTournament(tournamentId : Long) : Tournament? {
        // Only closedTournaments is searched, so an id that appears only among finishedTournaments
        // is not found here; fetchArchivedTournament covers those.
        return TournamentSearch.firstMatching(
            tournamentStatusSeparator
                .closedTournaments
        ) { it.id == tournamentId }
    }

    /**
 * Fetch finished tournament by [tournamentId] among finished tournaments.
 */
    suspend fun fetchArchivedTournament(tournamentId : Long) : Tournament? {
        // Only finishedTournaments is searched, so a closed but unfinished tournament is not found
        // here.
        return TournamentSearch.firstMatching(
            tournamentStatusSeparator
                .finishedTournaments
        ) { it.id == tournamentId }
    }

}
