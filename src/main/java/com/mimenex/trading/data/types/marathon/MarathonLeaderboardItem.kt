/*
 * One leaderboard row read by Gson, which maps the snake_case JSON keys to the user id, country
 * ISO code, place and score.
 */
package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName

data class MarathonLeaderboardItem(
    @SerializedName("user_id") val userId: String,
    @SerializedName("country_iso") val countryIso: String,
    @SerializedName("place") val place: Long,
    @SerializedName("score") val score: Long
)
