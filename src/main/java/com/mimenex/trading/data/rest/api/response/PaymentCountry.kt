package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * One payment country, identified only by its iso code.
 */
data class PaymentCountry(
    @ysK3yrfLhzipylgT64PGjTOB829z9("iso")
    val iso: String,
)
