/*
 * Wraps one string that Gson reads from the JSON message key.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class FormMessage(
    @SerializedName("message")
    val message: String
)
