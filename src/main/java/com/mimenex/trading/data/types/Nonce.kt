/*
 * Wraps a single nonce string that Gson reads from the "nonce" key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Nonce(
    @SerializedName("nonce")
    val nonce: String
)
