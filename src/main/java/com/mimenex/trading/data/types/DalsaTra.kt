package com.mimenex.trading.data.types

import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import java.util.Date
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Implements PhoenixData so it can travel as a Phoenix response payload; every amount is a whole
 * Long.
 */
data class DalsaTra(
    @ysK3yrfLhzipylgT64PGjTOB829z9("inactive_fee_date")
    val inactiveFeeDate: Date,
    @ysK3yrfLhzipylgT64PGjTOB829z9("required_turnover")
    val requiredTurnover: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("currency_iso")
    val currencyIso: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("balance")
    val balance: Long
) : PhoenixData
