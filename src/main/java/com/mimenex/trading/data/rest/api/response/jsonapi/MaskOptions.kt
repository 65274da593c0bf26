/*
 * Input mask pattern and placeholder text attached to a FormSchema field.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class MaskOptions(
    @SerializedName("mask")
    val mask: String,
    @SerializedName("placeholder")
    val placeholder: String,
)
