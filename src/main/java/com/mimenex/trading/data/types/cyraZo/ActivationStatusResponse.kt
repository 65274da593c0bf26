package com.mimenex.trading.data.types.cyraZo

import com.google.gson.annotations.SerializedName as ColumnName
import com.mimenex.trading.data.Response

/**
 * The "data" column maps straight to a boolean, not a nested object.
 */
data class ActivationStatusResponse(
        @field:ColumnName("data")
        val isActivated: Boolean
): Response()
