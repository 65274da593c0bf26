/*
 * Gson-mapped account snapshot that doubles as a PhoenixData payload; accountType holds one of the
 * Type constants, and relation carries the id that tournament accounts need for their key.
 */
package com.mimenex.trading.data.types

import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("balance") val balance: Long,
    @SerializedName("currency") val currency: String?,
    @SerializedName("account_type") val accountType: String,
    @SerializedName("balance_version") val balanceVersion: Long,
    @SerializedName("relation") val relation: Relation?
) : PhoenixData {

    data class Relation(@SerializedName("id") val id: Long)

    object Type {
        const val TOURNAMENT = "tournament"
        const val REAL = "real"
        const val DEMO = "demo"
    }
}
