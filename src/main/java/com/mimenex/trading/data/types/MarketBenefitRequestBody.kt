package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Sends only a single id string, with no type or price.
 */
data class MarketBenefitRequestBody(
    @ysK3yrfLhzipylgT64PGjTOB829z9("id")
    val id: String
)
