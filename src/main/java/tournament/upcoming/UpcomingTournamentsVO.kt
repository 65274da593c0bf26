/*
 * Immutable view state holding the two display flags and the adapter items to show.
 */
package tournament.upcoming

import app.tournament.participants.AvailableTournamentAdapterItem

data class UpcomingTournamentsVO(
    val isUpcomingTournamentsAvailable: Boolean,
    val isUpcomingTournamentsVisible: Boolean,
    val upcomingTournaments: List<AvailableTournamentAdapterItem>,
)
