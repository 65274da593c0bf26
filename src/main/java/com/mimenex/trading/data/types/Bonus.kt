/*
 * Gson-mapped bonus state, usable as PhoenixData; every field is nullable, so JSON keys that are
 * absent stay null.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

data class Bonus(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("bets")
    val bets: Long?,
    @SerializedName("leverage")
    val leverage: Long?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("wager")
    val wager: Long?,
) : PhoenixData {
    companion object {
        /**
         * Status value that marks a bonus as active.
         */
        const val ACTIVE_STATUS = "active"
    }
}
