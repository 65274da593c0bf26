/*
 * Describes one tournament participant as Gson maps it from snake_case JSON keys. Because it
 * implements PhoenixData, it can be used wherever that response type is expected.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

/**
 * nickName, value and prize may be null.
 */
data class TournamentParticipant(
    @SerializedName("id")
    val id: Long,
    @SerializedName("tournament_id")
    val tournamentId: Long,
    @SerializedName("nickname")
    val nickName: String?,
    @SerializedName("masked_user_id")
    val maskedUserId: String,
    @SerializedName("current_user")
    val isCurrentUser: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("value")
    val value: String?,
    @SerializedName("prize")
    val prize: TournamentPrize?
) : PhoenixData
