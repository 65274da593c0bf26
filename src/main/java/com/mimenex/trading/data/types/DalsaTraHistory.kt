/*
 * Models one history entry that Gson reads from JSON: a type string, a date and a Long change.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DalsaTraHistory(
    @SerializedName("type")
    val type: String,
    @SerializedName("date")
    val date: Date,
    @SerializedName("change")
    val change: Long
) {
    object Type {
        const val DEAL = "DEAL"

        const val BUY = "BUY"

        const val INACTIVE_FEE = "INACTIVE_FEE"

        const val REFUND = "REFUND"

        const val REWARD = "REWARD"

        /**
         * All five Type constants; type is a plain String, so checking membership here is how an
         * unknown value gets caught.
         */
        val AVAILABLE_TYPES = setOf(
            DEAL,
            BUY,
            INACTIVE_FEE,
            REFUND,
            REWARD
        )
    }
}
