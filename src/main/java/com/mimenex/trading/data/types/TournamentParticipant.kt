package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

/**
 * Marked as PhoenixData; nickname, value and prize may be missing from the payload, so they are
 * nullable.
 */
data class TournamentParticipant(
    @JsonKey("id")
    val id: Long,
    @JsonKey("tournament_id")
    val tournamentId: Long,
    @JsonKey("nickname")
    val nickName: String?,
    @JsonKey("masked_user_id")
    val maskedUserId: String,
    @JsonKey("current_user")
    val isCurrentUser: Boolean,
    @JsonKey("position")
    val position: Int,
    @JsonKey("value")
    val value: String?,
    @JsonKey("prize")
    val prize: TournamentPrize?
) : PhoenixData
