package app.tournament

/**
 * This is a value object that represents a position of the user in the list of participants in a tournament
 */
data class TournamentUserPositionVO(
    val tournamentId: Long,
    val currentUserPosition: String
)
