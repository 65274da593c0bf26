/*
 * Gson model with three Long values read from the limit, amount and total_amount keys.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class CashierDepositRiscFreeTrades(
    @SerializedName("limit") val limit: Long,
    @SerializedName("amount") val amount: Long,
    @SerializedName("total_amount") val totalAmount: Long,
)
