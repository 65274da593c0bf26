package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * status and reason are raw strings; compare them against the constants below.
 */
class PaymentPhoenixEvent(
    @JsonKey("status") val status: String,
    @JsonKey("amount") val amount: Long,
    @JsonKey("reason") val reason: String
) : PhoenixData {

    object PaymentReason {
        const val DEPOSIT = "deposit"
        const val WITHDRAWAL = "withdrawal"
        /**
         * Membership set for reason checks.
         */
        val REASONS = setOf(DEPOSIT, WITHDRAWAL)
    }

    object PaymentStatus {
        const val SUCCESS = "success"
        const val REJECTED = "rejected"
        const val REJECTED_WITH_NO_AMOUNT = "rejected_with_no_amount"
    }
}
