package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * packageName is always required, but token may be null.
 */
data class PlayIntegrity(
    @field:JsonKey("package_name") val packageName: String,
    @field:JsonKey("token") val token: String?
)
