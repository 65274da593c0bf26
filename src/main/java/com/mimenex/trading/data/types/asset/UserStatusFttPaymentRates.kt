/*
 * Maps one status entry's JSON to an active flag and three integer payment rates (blitz, standard,
 * turbo). Serializable, so it can be passed whole.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserStatusFttPaymentRates(
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("payment_rate_blitz")
    val paymentRateBlitz: Int,
    @SerializedName("payment_rate_standard")
    val paymentRateStandard: Int,
    @SerializedName("payment_rate_turbo")
    val paymentRateTurbo: Int
) : Serializable
