/*
 * Gson-mapped key/value pair in which only the value is nullable.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class Parameter(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?,
)
