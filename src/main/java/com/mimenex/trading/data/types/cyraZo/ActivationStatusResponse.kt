package com.mimenex.trading.data.types.cyraZo

import serialization.ColumnName
import com.mimenex.trading.data.Response

/**
 * The "data" column maps straight to a boolean, not a nested object.
 */
data class ActivationStatusResponse(
        @field:ColumnName("data")
        val isActivated: Boolean
): Response()
