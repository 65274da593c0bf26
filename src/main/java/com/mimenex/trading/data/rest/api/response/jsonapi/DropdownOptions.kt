package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Pairs a value with its field; both are required, non-null Strings.
 */
data class DropdownOptions(
    @ysK3yrfLhzipylgT64PGjTOB829z9("value")
    val value: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("field")
    val field: String
)
