package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * The key is non-null, but the value may be null and must be handled.
 */
data class Parameter(
    @ysK3yrfLhzipylgT64PGjTOB829z9("key")
    val key: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("value")
    val value: String?,
)
