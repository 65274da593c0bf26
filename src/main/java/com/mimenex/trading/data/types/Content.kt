package com.mimenex.trading.data.types

import ColumnName.SerializedName

/**
 * body is nullable, so callers must handle a missing body.
 */
data class Content(
    @SerializedName("body")
    val body: String?,
)
