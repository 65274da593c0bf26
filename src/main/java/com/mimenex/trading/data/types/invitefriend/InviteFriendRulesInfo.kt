/*
 * Holds payout rules read by Gson; payoutsLimit maps a camelCase JSON key, unlike the snake_case
 * keys beside it.
 */
package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName

data class InviteFriendRulesInfo(
    @SerializedName("standard_payouts_per_person") val standardPayoutsPerPerson: Long,
    @SerializedName("vip_payouts_per_person") val vipPayoutsPerPerson: Long,
    @SerializedName("payoutsLimit") val payoutsLimit: Int
)
