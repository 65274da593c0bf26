package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * A plain text block from the API; text is nullable, so callers must handle a missing one.
 */
data class Text(
    @SerializedName("text")
    val text: String?,
)
