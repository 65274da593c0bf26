/*
 * Gson-mapped cashback record with a Long amount, an optional currency and percent, a status
 * string, and the dates bounding its availability.
 */
package com.mimenex.trading.data.types.cashback

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Cashback(
    @SerializedName("guid")
    val guid: String,

    @SerializedName("amount")
    val amount: Long,

    @SerializedName("currency_iso")
    val currencyIso: String?,

    @SerializedName("percent")
    val percent: Int?,

    @SerializedName("status")
    val status: String,

    @SerializedName("available_at")
    val availableAt: Date,

    @SerializedName("expired_at")
    val expiredAt: Date,
) {
    /**
     * Known values of the status field, which the extension functions in CashbackKt compare
     * against as exact strings.
     */
    object Status {
        const val AVAILABLE = "available"
        const val NEW = "new"
        const val RECEIVED = "received"
        const val EXPIRED = "expired"
    }
}
