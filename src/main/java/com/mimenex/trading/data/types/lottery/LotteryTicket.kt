/*
 * Holds one lottery ticket, with fields mapped from JSON keys by Gson's SerializedName. The status
 * is kept as a raw string, and the nested Status object names its known values.
 */
package com.mimenex.trading.data.types.lottery

import java.util.Date
import com.google.gson.annotations.SerializedName

data class LotteryTicket(
    @SerializedName("number")
    val number: Long,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("deposit_at")
    val depositAt: Date,
    @SerializedName("withdraw_at")
    val withdrawAt: Date?,
    @SerializedName("activated_at")
    val activatedAt: Date?,
    @SerializedName("status")
    val status: String,
    @SerializedName("turnover")
    val turnover: Long,
) {
    /**
     * Known status strings; the status field can still hold any string.
     */
    object Status {
        const val ACTIVATED = "activated"
        const val ACTIVATION = "activation"
        const val ISSUED = "issued"
        const val WON = "won"
        const val DEACTIVATED = "deactivated"
    }
}
