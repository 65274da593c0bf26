/*
 * Holds Gson-mapped settings: a base integer rate, per-status rates and time-interval schedules,
 * each keyed by string, plus enabled account and trading type lists. Serializable, so it can be
 * passed as a whole.
 */
package com.mimenex.trading.data.types.asset

import app.money.TimeIntervals
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ro(
    @SerializedName("base_payment_rate_range")
    val basePaymentRateRange: Int,
    @SerializedName("user_statuses")
    val userStatusesPaymentRates: Map<String, UserStatusRoPaymentRates>,
    @SerializedName("schedule")
    val schedule: Map<String, TimeIntervals>,
    @SerializedName("enabled_account_types")
    val enabledAccountTypes: List<String>,
    @SerializedName("enabled_trading_types")
    val enabledTradingTypes: List<String>,
) : Serializable {

    /**
     * Named string constants for trading types; only RANGE is defined.
     */
    object TradingType {
        const val RANGE: String = "range"
    }
}
