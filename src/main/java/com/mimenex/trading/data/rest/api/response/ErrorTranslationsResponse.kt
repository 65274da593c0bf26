/*
 * Gson reads the "errors" JSON object into an ErrorTranslations holder.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class ErrorTranslationsResponse(
    @SerializedName("errors")
    val errors: ErrorTranslations,
)
