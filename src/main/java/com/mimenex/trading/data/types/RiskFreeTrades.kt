/*
 * Models a risk-free trades allowance (amount, limit, count left and status) that can be used
 * wherever PhoenixData is expected.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

data class RiskFreeTrades(
    @SerializedName("amount")
    val amount: Long?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("left")
    val left: Int?,
    @SerializedName("status")
    val status: String?
) : PhoenixData {
    /**
     * status is a plain String, so compare it with these constants; values outside this set are
     * not rejected.
     */
    object RftStatus {
        const val ACTIVATED = "activated"
        const val CANCELED = "canceled"
        const val CLOSED = "closed"
        const val ISSUED = "issued"
        const val REVOKED = "revoked"
    }
}
