package com.mimenex.trading.data.types

import ColumnName.SerializedName

/**
 * Sent under the "protection" key. playIntegrity is non-null, so it must be supplied.
 */
data class Protection(
    @SerializedName("play_integrity")
    val playIntegrity: PlayIntegrity
)
