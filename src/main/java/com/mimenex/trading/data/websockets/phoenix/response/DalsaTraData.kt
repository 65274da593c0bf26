package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey
import java.util.Date

/**
 * inactivityFeeDate is non-null, unlike the optional marathon stage timestamps.
 */
data class DalsaTraData(
    @JsonKey("current_balance") val currentBalance: Long,
    @JsonKey("inactivity_fee_date") val inactivityFeeDate: Date
) : PhoenixData
