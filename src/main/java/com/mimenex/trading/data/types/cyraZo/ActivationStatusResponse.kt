/*
 * Gson reads the reply's "data" value into isActivated, beside Response's own fields.
 */
package com.mimenex.trading.data.types.cyraZo

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.Response

data class ActivationStatusResponse(
        @field:SerializedName("data")
        val isActivated: Boolean
): Response()
