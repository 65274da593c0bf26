/*
 * Pairs the ftt and ro settings, each read by Gson from its same-named JSON key.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TradingToolsSettings(
    @SerializedName("ftt")
    val ftt: Ftt,
    @SerializedName("ro")
    val ro: Ro
) : Serializable
