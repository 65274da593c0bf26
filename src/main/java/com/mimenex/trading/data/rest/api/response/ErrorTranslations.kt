/*
 * Gson reads the "messages" JSON object into a map with untyped values.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class ErrorTranslations(
    @SerializedName("messages")
    val messages: Map<String, Any>,
)
