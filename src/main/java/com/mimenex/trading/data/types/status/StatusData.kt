/*
 * Pairs the user's current status with the full list of status tiers.
 */
package com.mimenex.trading.data.types.status

import com.google.gson.annotations.SerializedName

data class StatusData(
    @SerializedName("user_status")
    val userStatus: UserStatus,
    @SerializedName("status_system")
    val statusSystem: List<Status>
)
