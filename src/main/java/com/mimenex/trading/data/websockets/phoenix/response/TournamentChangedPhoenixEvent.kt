/*
 * Gson-mapped payload reporting a tournament's new status, with the two status values callers can
 * compare against.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

data class TournamentChangedPhoenixEvent(
    @SerializedName("tournament_id")
    val id: Long,
    @SerializedName("status")
    val status: String
) : PhoenixData {
    object Status {
        const val CLOSED = "closed"
        const val FINISHED = "finished"
    }
}
