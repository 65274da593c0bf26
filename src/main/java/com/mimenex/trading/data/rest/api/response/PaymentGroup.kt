package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Groups payment methods of one type under a shared icon and name.
 */
data class PaymentGroup(
    @ysK3yrfLhzipylgT64PGjTOB829z9("type")
    val type: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("icon")
    val icon: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("name")
    val name: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("methods")
    val methods: List<PaymentMethod>,
)
