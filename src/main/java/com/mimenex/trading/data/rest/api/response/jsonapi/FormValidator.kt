/*
 * Names one validation rule for a form field, with its arguments decoded by Gson as untyped JSON
 * values.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class FormValidator(
    @SerializedName("name")
    val name: String,
    @SerializedName("args")
    private val _args: List<Any>?,
) {
    /**
     * If "args" is absent or null, this reads as an empty list.
     */
    val args: List<Any>
        get() = _args ?: emptyList()

    object Name {
        const val REQUIRED: String = "required"
        const val MIN_LENGTH: String = "minLength"
        const val MIN_AMOUNT: String = "minAmount"
    }
}
