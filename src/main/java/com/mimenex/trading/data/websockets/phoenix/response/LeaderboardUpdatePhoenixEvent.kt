/*
 * Delivers a tournament together with its leaderboard as a list of TournamentParticipant entries,
 * which Gson fills in the order of the JSON array.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.TournamentParticipant

import com.google.gson.annotations.SerializedName

class LeaderboardUpdatePhoenixEvent(
    @SerializedName("tournament") val tournament: Tournament,
    @SerializedName("leaderboard") val leaderboard: List<TournamentParticipant>
) : PhoenixData
