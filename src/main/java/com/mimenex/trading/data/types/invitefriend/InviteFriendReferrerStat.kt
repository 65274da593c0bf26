package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Counts are Int but receivedMoney is Long, and nothing here keeps counts non-negative.
 */
data class InviteFriendReferrerStat(
    @FieldName("reg_count") val registrationsCount: Int,
    @FieldName("first_dep_count") val firstDepositCount: Int,
    @FieldName("turnover_count") val turnoverCount: Int,
    @FieldName("available_payouts_count") val availablePayoutsCount: Int,
    @FieldName("received_money") val receivedMoney: Long
)
