/*
 * Maps one value of Ro's user_statuses map to an active flag and an integer range payment rate.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserStatusRoPaymentRates(
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("payment_rate_range")
    val paymentRateRange: Int
) : Serializable
