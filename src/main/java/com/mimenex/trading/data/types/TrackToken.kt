/*
 * Pairs a track token with its expiry Date, which isValid compares against the current time in
 * milliseconds.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TrackToken(
    @SerializedName("track_token")
    val trackToken: String,
    @SerializedName("expired_at")
    val expiredAt: Date
)
