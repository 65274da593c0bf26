/*
 * User profile parsed from JSON, where nickname and countryIso are nullable and userId and
 * winAmountUsd are declared non-null.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class CurrentUser(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("country_iso")
    val countryIso: String?,
    @SerializedName("win_amount_usd")
    val winAmountUsd: Long
)
