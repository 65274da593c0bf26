/*
 * Builds the upcoming-tournaments view state for the screen of one tournament. When the feature is
 * off it returns a fixed empty state. Otherwise it reads the repository's tournament list, filters
 * it, and passes the rest to UpcomingTournamentsMapper for sorting and conversion.
 */
package tournament.upcoming

import app.tournament4.TournamentRepository
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator

class UpcomingTournamentsLoader(
    private val tournamentListRepository: TournamentRepository,
    private val upcomingTournamentsMapper: UpcomingTournamentsMapper,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator
) {

    fun buildUpcomingTournaments(
        currentTournamentId: Long,
        isUpcomingTournamentsAvailable: Boolean
    ): UpcomingTournamentsVO {
        // This early return skips the repository entirely, and EMPTY carries both flags as false.
        if (!isUpcomingTournamentsAvailable) {
            return EMPTY
        }
        // A null repository list counts as no tournaments, which gives an empty item list and a
        // visibility of false.
        val all = tournamentListRepository.tournaments ?: emptyList()
        val upcoming = excludeTournament(
            excludedTournamentId = currentTournamentId,
            tournaments = all
        )
        return upcomingTournamentsMapper.mapToVO(
            tournaments = upcoming,
            isUpcomingTournamentsAvailable = isUpcomingTournamentsAvailable
        )
    }

    // Keeps upcoming tournaments the user has not joined, except the given one
    private fun excludeTournament(
        excludedTournamentId: Long,
        tournaments: List<Tournament>
    ): List<Tournament> {
        val result = mutableListOf<Tournament>()
        for (it in tournaments) {
            val upcoming = tournamentTimelineStatusHelper.isUpcoming(it)
            val userIsNotInvolved = !it.userInvolved
            val tournamentDoesNotMatch = it.id != excludedTournamentId
            val isUpcomingAndNotJoined = upcoming && userIsNotInvolved
            // A tournament is added only when all three checks hold, and input order is preserved.
            // With excludedTournamentId 7, an upcoming, unjoined tournament with id 7 is dropped
            // while one with id 8 is kept.
            val shouldBeExcluded = isUpcomingAndNotJoined && tournamentDoesNotMatch
            if (shouldBeExcluded) {
                result.add(it)
            }
        }
        return result
    }

    companion object {
        /**
         * Single shared instance returned by every call made while the feature is unavailable.
         */
        val EMPTY = UpcomingTournamentsVO(
            isUpcomingTournamentsAvailable = false,
            isUpcomingTournamentsVisible = false,
            upcomingTournaments = emptyList()
        )
    }
}
