/*
 * Gson-mapped payload reporting a user's status change: the new status, the previous one and the
 * reason.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

data class UserStatusData(
    @SerializedName("new_status")
    val newStatus: String,
    @SerializedName("old_status")
    val oldStatus: String,
    @SerializedName("reason")
    val reason: String
) : PhoenixData
