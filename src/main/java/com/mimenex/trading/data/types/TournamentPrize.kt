/*
 * Holds a prize type and Long amounts keyed by string, and implements Java Serializable.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TournamentPrize(
    @SerializedName("type")
    val type: String,
    @SerializedName("amounts")
    val amounts: Map<String, Long>
) : Serializable
