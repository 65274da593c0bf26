/*
 * Gson maps the JSON keys value and field onto this dropdown option.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class DropdownOptions(
    @SerializedName("value")
    val value: String,
    @SerializedName("field")
    val field: String
)
