package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * All three fields are non-null Strings, and equality compares all three.
 */
data class UserStatusData(
    @ysK3yrfLhzipylgT64PGjTOB829z9("new_status")
    val newStatus: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("old_status")
    val oldStatus: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("reason")
    val reason: String
) : PhoenixData
