package tournament.vo

/**
 * The card's conditions block, all values display-ready.
 */
data class TournamentConditions(
    val minParticipants: String,
    val maxBonuses: String,
    val dateStart: String,
    val dateEnd: String,
    val description: String,
)
