package com.mimenex.trading.data.types

import ColumnName.SerializedName

/**
 * Holds only a code string, not any icon data itself.
 */
data class OAuthIcon(
    @SerializedName("code") val code: String
)
