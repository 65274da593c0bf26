/*
 * Holds a tournament present read from JSON by Gson; validTo becomes a Date, and data maps string
 * keys to Long values.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TournamentPresent(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("valid_to")
    val validTo: Date,
    @SerializedName("data")
    val data: Map<String, Long>
)
