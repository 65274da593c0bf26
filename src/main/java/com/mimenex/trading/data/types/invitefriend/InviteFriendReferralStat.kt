/*
 * Holds four Gson-mapped flags on a referral's progress: first deposit made, turnover reached,
 * fraud detected and payment received.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendReferralStat(
    @SerializedName("is_first_dep_made") val isFirstDepositMade: Boolean,
    @SerializedName("is_turnover_reached") val isTurnoverReached: Boolean,
    @SerializedName("is_fraud_detected") val isFraudDetected: Boolean,
    @SerializedName("is_payment_received") val isPaymentReceived: Boolean
)
