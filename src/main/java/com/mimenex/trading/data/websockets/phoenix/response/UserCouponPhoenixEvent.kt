package com.mimenex.trading.data.websockets.phoenix.response

import com.mimenex.trading.data.types.GeneralCouponData
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9
import java.util.Date

/**
 * Unlike the other events, this is not a data class, so equals and hashCode compare identity
 * rather than field values.
 */
class UserCouponPhoenixEvent(
    @ysK3yrfLhzipylgT64PGjTOB829z9("id")
    val id: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("type")
    val type: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("status")
    val status: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("created_at")
    val createdAt: Date,
    @ysK3yrfLhzipylgT64PGjTOB829z9("valid_to")
    val validTo: Date,
    @ysK3yrfLhzipylgT64PGjTOB829z9("coupon_id")
    val couponId: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("code")
    val code: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("data")
    val data: List<GeneralCouponData>
) : PhoenixData
