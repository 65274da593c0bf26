/*
 * Deposit coupon payload and one variant of the sealed CouponData.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * The free_deals JSON field maps to riskFreeTrades, and both it and sumLimit may be null.
 */
data class DepositRiskFreeTradesCouponData(
    @SerializedName("bonus")
    val bonus: Long,
    @SerializedName("sum_limit")
    val sumLimit: Long?,
    @SerializedName("min_deposit_amount")
    val minDepositAmount: Long,
    @SerializedName("free_deals")
    val riskFreeTrades: GeneralCouponData?
) : CouponData
