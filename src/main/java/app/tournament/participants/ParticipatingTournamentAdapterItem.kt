/*
 * Holds the id, image request and text values that the adapter binds to a
 * TournamentParticipatingViewHolder row.
 */
package app.tournament.participants

import app.asset.ImageRequest

data class ParticipatingTournamentAdapterItem(
    override val id: Long,
    val imageRequest: ImageRequest,
    val name: String,
    val place: String,
    val isPlaceVisible: Boolean,
    val balance: String,
    val time: String,
    val progress: Int,
) : TournamentItem
