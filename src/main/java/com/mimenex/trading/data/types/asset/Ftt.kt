/*
 * Holds an asset's payment-rate settings, which Gson reads from snake_case JSON keys: three
 * integer base rates, per-user-status rates and schedules keyed by string, and lists of enabled
 * account and trading types.
 */
package com.mimenex.trading.data.types.asset

import com.google.gson.annotations.SerializedName
import app.money.TimeIntervals
import java.io.Serializable

/**
 * Implements Serializable, so UserStatusFttPaymentRates and TimeIntervals must also be serializable,
 * or Java serialization of this object fails.
 */
data class Ftt(
    @SerializedName("base_payment_rate_blitz")
    val basePaymentRateBlitz: Int,
    @SerializedName("base_payment_rate_turbo")
    val basePaymentRateTurbo: Int,
    @SerializedName("base_payment_rate_standard")
    val basePaymentRateStandard: Int,
    @SerializedName("user_statuses")
    val userStatusesPaymentRates: Map<String, UserStatusFttPaymentRates>,
    @SerializedName("schedule")
    val schedule: Map<String, TimeIntervals>,
    @SerializedName("enabled_account_types")
    val enabledAccountTypes: List<String>,
    @SerializedName("enabled_trading_types")
    val enabledTradingTypes: List<String>
) : Serializable {
    /**
     * Plain string constants to compare with entries of enabledTradingTypes, which is an unchecked
     * List<String>, so other values still deserialize.
     */
    object TradingType {
        const val BINARY = "binary"
        const val BLITZ = "blitz"
        const val TURBO = "turbo"
    }
}
