/*
 * Carries one tournament's leaderboard together with the current participant's own entry.
 */
package app.tournament4

import com.mimenex.trading.data.types.TournamentParticipant

data class LeaderboardUpdateEvent(
    val tournamentId: Long,
    val leaderboard: List<TournamentParticipant>,
    val currentParticipant: TournamentParticipant
)
