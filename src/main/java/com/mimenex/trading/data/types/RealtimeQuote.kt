/*
 * Models one realtime price quote for the instrument named by ric, with Gson key mapping.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * ask and bid are nullable, so a quote may hold a rate with neither set.
 */
data class RealtimeQuote(
    @SerializedName("ric")
    val ric: String,
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("precision")
    val precision: Int,
    @SerializedName("ask")
    val ask: Double?,
    @SerializedName("bid")
    val bid: Double?
)
