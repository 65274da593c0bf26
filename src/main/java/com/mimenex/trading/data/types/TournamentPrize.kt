package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Serializable, so its state travels with Java serialization; amounts are Long values per string
 * key.
 */
data class TournamentPrize(
    @JsonKey("type")
    val type: String,
    @JsonKey("amounts")
    val amounts: Map<String, Long>
) : Serializable
