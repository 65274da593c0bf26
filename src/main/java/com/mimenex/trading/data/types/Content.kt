/*
 * Gson model with one nullable string read from the body key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("body")
    val body: String?,
)
