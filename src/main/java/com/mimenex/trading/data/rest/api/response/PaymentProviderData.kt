/*
 * Describes a provider request by method, url and guid, exposing its optional params and headers
 * as non-null maps.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class PaymentProviderData(
    @SerializedName("method")
    val method: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("request_params")
    private val _requestParams: Map<String, String>?,
    @SerializedName("headers")
    private val _headers: Map<String, String>?,
) {
    /**
     * Absent JSON maps stay null after parsing, so both getters fall back to empty maps.
     */
    val headers get() = _headers ?: emptyMap()
    val requestParams: Map<String, String>
        get() = _requestParams ?: emptyMap()
}
