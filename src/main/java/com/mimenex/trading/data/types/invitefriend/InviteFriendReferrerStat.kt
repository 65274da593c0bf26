/*
 * Holds a referrer's counters as mapped by Gson, whose Kotlin names differ from the JSON keys, so
 * reg_count becomes registrationsCount; received_money is a Long, unlike the Int counts.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendReferrerStat(
    @SerializedName("reg_count") val registrationsCount: Int,
    @SerializedName("first_dep_count") val firstDepositCount: Int,
    @SerializedName("turnover_count") val turnoverCount: Int,
    @SerializedName("available_payouts_count") val availablePayoutsCount: Int,
    @SerializedName("received_money") val receivedMoney: Long
)
