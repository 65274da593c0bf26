/*
 * Gson maps a JSON object's "leaderboard" array and "current_user" object into these two
 * properties.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class ObriVex(
    @SerializedName("leaderboard")
    val leaderboard: List<LeaderboardEntry>,
    @SerializedName("current_user")
    val currentUser: CurrentUser
)
