package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * Not Serializable, unlike TournamentPrize; data maps string keys to Long values.
 */
data class TournamentPresent(
    @JsonKey("id")
    val id: String,
    @JsonKey("type")
    val type: String,
    @JsonKey("status")
    val status: String,
    @JsonKey("valid_to")
    val validTo: Date,
    @JsonKey("data")
    val data: Map<String, Long>
)
