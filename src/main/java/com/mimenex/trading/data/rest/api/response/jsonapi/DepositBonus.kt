package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Both values are Long, so fractional amounts or bonuses cannot be held.
 */
data class DepositBonus(
    @ysK3yrfLhzipylgT64PGjTOB829z9("amount")
    val amount: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("bonus")
    val bonus: Long
)
