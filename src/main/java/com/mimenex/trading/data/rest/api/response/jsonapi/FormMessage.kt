package com.mimenex.trading.data.rest.api.response.jsonapi

import z6sbKR2pyffSsrEWanGwJ1.ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Wraps one non-null message; data-class equality compares only this text.
 */
data class FormMessage(
    @ysK3yrfLhzipylgT64PGjTOB829z9("message")
    val message: String
)
