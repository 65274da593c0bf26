/*
 * Holds an account balance state that Gson reads from snake_case JSON: a balance, a required
 * turnover, a currency code and an inactive fee date, typed as PhoenixData.
 */
package com.mimenex.trading.data.types

import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import java.util.Date
import com.google.gson.annotations.SerializedName

data class DalsaTra(
    @SerializedName("inactive_fee_date")
    val inactiveFeeDate: Date,
    @SerializedName("required_turnover")
    val requiredTurnover: Long,
    @SerializedName("currency_iso")
    val currencyIso: String,
    @SerializedName("balance")
    val balance: Long
) : PhoenixData
