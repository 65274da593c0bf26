package com.mimenex.trading.data.types.marathon

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One leaderboard row, with JSON keys mapped onto these properties.
 */
data class MarathonLeaderboardItem(
    @JsonField("user_id") val userId: String,
    @JsonField("country_iso") val countryIso: String,
    @JsonField("place") val place: Long,
    @JsonField("score") val score: Long
)
