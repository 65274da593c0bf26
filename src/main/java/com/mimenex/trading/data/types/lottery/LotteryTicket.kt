package com.mimenex.trading.data.types.lottery

import java.util.Date
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * withdrawAt and activatedAt may be null; status is a raw string.
 */
data class LotteryTicket(
    @ysK3yrfLhzipylgT64PGjTOB829z9("number")
    val number: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("updated_at")
    val updatedAt: Date,
    @ysK3yrfLhzipylgT64PGjTOB829z9("deposit_at")
    val depositAt: Date,
    @ysK3yrfLhzipylgT64PGjTOB829z9("withdraw_at")
    val withdrawAt: Date?,
    @ysK3yrfLhzipylgT64PGjTOB829z9("activated_at")
    val activatedAt: Date?,
    @ysK3yrfLhzipylgT64PGjTOB829z9("status")
    val status: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("turnover")
    val turnover: Long,
) {
    /**
     * Known string values for status.
     */
    object Status {
        const val ACTIVATED = "activated"
        const val ACTIVATION = "activation"
        const val ISSUED = "issued"
        const val WON = "won"
        const val DEACTIVATED = "deactivated"
    }
}
