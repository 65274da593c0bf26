package app.tournament.participants

/**
 * Shared by available and finished tournament rows, exposing their id.
 */
interface TournamentItem {
    val id: Long
}
