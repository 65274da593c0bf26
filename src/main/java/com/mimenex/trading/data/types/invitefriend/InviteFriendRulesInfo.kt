package com.mimenex.trading.data.types.invitefriend

import com.google.gson.annotations.SerializedName as FieldName

/**
 * The per-person amounts are Long, and payoutsLimit keeps its camelCase key.
 */
data class InviteFriendRulesInfo(
    @FieldName("standard_payouts_per_person") val standardPayoutsPerPerson: Long,
    @FieldName("vip_payouts_per_person") val vipPayoutsPerPerson: Long,
    @FieldName("payoutsLimit") val payoutsLimit: Int
)
