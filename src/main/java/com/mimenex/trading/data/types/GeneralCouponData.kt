/*
 * Coupon payload parsed by Gson: leverage also accepts the JSON key "limit", and bonus may be
 * absent.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class GeneralCouponData(
    @SerializedName("amount") val amount: Long,
    @SerializedName(value = "leverage", alternate = ["limit"]) val leverage: Long,
    @SerializedName("bonus") val bonus: Long?
) : CouponData
