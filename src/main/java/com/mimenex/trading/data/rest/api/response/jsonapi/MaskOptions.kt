package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Input mask settings for FormSchema.maskOptions; both fields are non-nullable.
 */
data class MaskOptions(
    @JsonKey("mask")
    val mask: String,
    @JsonKey("placeholder")
    val placeholder: String,
)
