/*
 * Holds one form field decoded by Gson from JSON: input kind, label, length limit, optional mask,
 * dropdown choices and validators.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class FormSchema(
    @SerializedName("type")
    val type: String,
    @SerializedName("field")
    val field: String,
    @SerializedName("value")
    val value: String?,
    @SerializedName("label")
    val label: String,
    @SerializedName("inputmode")
    val inputMode: String,
    @SerializedName("maxLength")
    val maxLength: Int,
    @SerializedName("maskOptions")
    val maskOptions: MaskOptions?,
    @SerializedName("options")
    val dropdownOptions: List<DropdownOptions>?,
    @SerializedName("validators")
    private val _validators: List<FormValidator>?,
) {
    /**
     * If "validators" is absent or null in the JSON, this returns an empty list rather than null.
     */
    val validators: List<FormValidator>
        get() = _validators ?: emptyList()

    /**
     * Known inputMode values; inputMode itself is a plain String, so other values can still
     * arrive.
     */
    object InputMode {
        const val TEXT: String = "text"
        const val NUMERIC: String = "numeric"
        const val TEL: String = "tel"
    }
}
