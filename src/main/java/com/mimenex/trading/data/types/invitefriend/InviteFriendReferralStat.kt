package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName as FieldName

/**
 * The four flags are independent, so nothing stops payment being received without a first deposit.
 */
data class InviteFriendReferralStat(
    @FieldName("is_first_dep_made") val isFirstDepositMade: Boolean,
    @FieldName("is_turnover_reached") val isTurnoverReached: Boolean,
    @FieldName("is_fraud_detected") val isFraudDetected: Boolean,
    @FieldName("is_payment_received") val isPaymentReceived: Boolean
)
