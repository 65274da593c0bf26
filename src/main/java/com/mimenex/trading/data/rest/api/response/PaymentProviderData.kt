package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * request_params and headers may be null; the getters below return empty maps instead, so callers
 * need no null checks.
 */
data class PaymentProviderData(
    @ysK3yrfLhzipylgT64PGjTOB829z9("method")
    val method: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("url")
    val url: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("guid")
    val guid: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("request_params")
    private val _requestParams: Map<String, String>?,
    @ysK3yrfLhzipylgT64PGjTOB829z9("headers")
    private val _headers: Map<String, String>?,
) {
    /**
     * Empty when headers were null, so iterating it is always valid.
     */
    val headers get() = _headers ?: emptyMap()
    /**
     * Empty when request_params was null; entries are string-to-string pairs.
     */
    val requestParams: Map<String, String>
        get() = _requestParams ?: emptyMap()
}
