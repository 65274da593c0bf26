package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Holds one phone entry; availableTime stays a plain String and is not parsed.
 */
data class ContactNumber(
    @ysK3yrfLhzipylgT64PGjTOB829z9("number")
    val number: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("country")
    val country: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("available_time")
    val availableTime: String
)
