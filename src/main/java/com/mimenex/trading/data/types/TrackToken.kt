package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * expiredAt is an absolute instant; validity is checked with TrackToken.isValid.
 */
data class TrackToken(
    @JsonKey("track_token")
    val trackToken: String,
    @JsonKey("expired_at")
    val expiredAt: Date
)
