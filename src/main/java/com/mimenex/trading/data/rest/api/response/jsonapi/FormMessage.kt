package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Wraps one non-null message; data-class equality compares only this text.
 */
data class FormMessage(
    @ysK3yrfLhzipylgT64PGjTOB829z9("message")
    val message: String
)
