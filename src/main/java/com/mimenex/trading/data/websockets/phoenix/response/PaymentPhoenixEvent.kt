/*
 * Reports a payment result as a status string, a Long amount and a reason string, which callers
 * compare against the constants in the two nested objects.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

class PaymentPhoenixEvent(
    @SerializedName("status") val status: String,
    @SerializedName("amount") val amount: Long,
    @SerializedName("reason") val reason: String
) : PhoenixData {

    object PaymentReason {
        const val DEPOSIT = "deposit"
        const val WITHDRAWAL = "withdrawal"
        /**
         * Lets a caller test a reason against both known values at once; statuses have no such
         * set.
         */
        val REASONS = setOf(DEPOSIT, WITHDRAWAL)
    }

    object PaymentStatus {
        const val SUCCESS = "success"
        const val REJECTED = "rejected"
        const val REJECTED_WITH_NO_AMOUNT = "rejected_with_no_amount"
    }
}
