/*
 * Wraps Play Integrity data under the "play_integrity" key for Gson serialization.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Protection(
    @SerializedName("play_integrity")
    val playIntegrity: PlayIntegrity
)
