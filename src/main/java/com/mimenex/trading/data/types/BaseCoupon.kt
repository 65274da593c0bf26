/*
 * Coupon record filled by Gson from JSON, where SerializedName maps snake_case keys such as
 * created_at and coupon_id onto camelCase properties.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BaseCoupon(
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
)
