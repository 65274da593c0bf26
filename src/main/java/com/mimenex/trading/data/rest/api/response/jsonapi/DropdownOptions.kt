package com.mimenex.trading.data.rest.api.response.jsonapi

import z6sbKR2pyffSsrEWanGwJ1.ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Pairs a value with its field; both are required, non-null Strings.
 */
data class DropdownOptions(
    @ysK3yrfLhzipylgT64PGjTOB829z9("value")
    val value: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("field")
    val field: String
)
