package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as JsonKey

data class FormSchema(
    @JsonKey("type")
    val type: String,
    @JsonKey("field")
    val field: String,
    @JsonKey("value")
    val value: String?,
    @JsonKey("label")
    val label: String,
    @JsonKey("inputmode")
    val inputMode: String,
    @JsonKey("maxLength")
    val maxLength: Int,
    @JsonKey("maskOptions")
    val maskOptions: MaskOptions?,
    @JsonKey("options")
    val dropdownOptions: List<DropdownOptions>?,
    @JsonKey("validators")
    private val _validators: List<FormValidator>?,
) {
    /**
     * Null or absent validators read as an empty list, so callers can iterate without null checks.
     */
    val validators: List<FormValidator>
        get() = _validators ?: emptyList()

    /**
     * Known inputMode values; inputMode itself is a plain String, so other values remain possible.
     */
    object InputMode {
        const val TEXT: String = "text"
        const val NUMERIC: String = "numeric"
        const val TEL: String = "tel"
    }
}
