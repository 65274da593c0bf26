/*
 * Sealed base for tournament list items, so every kind exposes a Long id and `when` checks can be
 * exhaustive.
 */
package app.tournament.participants

sealed interface TournamentItem {
    val id: Long
}
