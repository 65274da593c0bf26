/*
 * Gson wrapper that holds only the status tier list.
 */
package com.mimenex.trading.data.types.status

import com.google.gson.annotations.SerializedName

data class StatusSystem(
    @SerializedName("status_system")
    val statusSystem: List<Status>
)
