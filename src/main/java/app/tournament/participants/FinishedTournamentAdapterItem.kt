/*
 * Immutable list-item data holding a tournament's id, image request, name and place text.
 */
package app.tournament.participants

import app.asset.ImageRequest

data class FinishedTournamentAdapterItem(
    override val id: Long,
    val imageRequest: ImageRequest,
    val name: String,
    val place: String
) : TournamentItem
