/*
 * One Gson-parsed leaderboard row: rank position, user id, optional nickname and country code, USD
 * winnings held as a Long, and a current-user flag.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class LeaderboardEntry(
    @SerializedName("position") val position: Int,
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("country_iso") val countryIso: String?,
    @SerializedName("win_amount_usd") val winAmountUsd: Long,
    @SerializedName("is_current_user") val isCurrentUser: Boolean
)
