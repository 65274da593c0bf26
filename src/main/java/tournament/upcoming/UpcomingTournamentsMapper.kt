/*
 * Turns the filtered tournament list into UpcomingTournamentsVO. Tournaments are ordered by
 * TournamentPriorityComparator, then each one becomes an adapter item through
 * TournamentListMapper. Visibility comes from the availability flag and the item count.
 */
package tournament.upcoming

import app.tournament.participants.AvailableTournamentAdapterItem
import app.tournament.view.TournamentListMapper
import app.tournament.view.TournamentPriorityComparator
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator

class UpcomingTournamentsMapper(
    tournamentTimelineStatusHelper: TournamentTimeCalculator,
    private val tournamentsMapper: TournamentListMapper
) {

    /**
     * The comparator is built once per mapper from the constructor's time calculator, which is not
     * kept as a field.
     */
    private val upcomingMapper = TournamentPriorityComparator(
        tournamentTimelineStatusHelper = tournamentTimelineStatusHelper
    )

    fun mapToVO(
        tournaments: List<Tournament>,
        isUpcomingTournamentsAvailable: Boolean
    ): UpcomingTournamentsVO {
        val upcomingTournaments = mapItems(tournaments = tournaments)
        // An available flag of true with zero items still gives visible false, so an empty section
        // stays hidden.
        val isUpcomingTournamentsVisible =
            isUpcomingTournamentsAvailable && upcomingTournaments.isNotEmpty()
        return UpcomingTournamentsVO(
            isUpcomingTournamentsAvailable = isUpcomingTournamentsAvailable,
            isUpcomingTournamentsVisible = isUpcomingTournamentsVisible,
            upcomingTournaments = upcomingTournaments
        )
    }

    private fun mapItems(
        tournaments: List<Tournament>
    ): List<AvailableTournamentAdapterItem> {
        return tournaments
            .sortedWith(upcomingMapper)
            .map { tournamentsMapper.toItem(it) }
    }

}
