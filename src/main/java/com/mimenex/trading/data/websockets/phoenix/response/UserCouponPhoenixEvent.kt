/*
 * Gson-mapped payload describing one of a user's coupons: its identifiers, status, creation time,
 * validity end and a list of general coupon data entries.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.mimenex.trading.data.types.GeneralCouponData
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Declared as a plain class rather than a data class, so equality compares references, not field
 * values.
 */
class UserCouponPhoenixEvent(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("valid_to")
    val validTo: Date,
    @SerializedName("coupon_id")
    val couponId: Long,
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<GeneralCouponData>
) : PhoenixData
