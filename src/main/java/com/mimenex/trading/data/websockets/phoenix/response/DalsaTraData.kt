/*
 * Holds a socket payload with the current balance, a whole-number Long, and the inactivity fee
 * date.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DalsaTraData(
    @SerializedName("current_balance") val currentBalance: Long,
    @SerializedName("inactivity_fee_date") val inactivityFeeDate: Date
) : PhoenixData
