/*
 * Immutable list-item data for a tournament, holding its id, image request, name, status and prize
 * text.
 */
package app.tournament.participants

import app.asset.ImageRequest
import tournament.vo.TournamentStatusVO

data class AvailableTournamentAdapterItem(
    override val id: Long,
    val imageRequest: ImageRequest,
    val name: String,
    val tournamentStatus: TournamentStatusVO,
    val prize: String
) : TournamentItem
