/*
 * Gson-mapped cashback percentage for each tier (gold, vip and premium), each a non-null Int.
 */
package com.mimenex.trading.data.types.cashback

import com.google.gson.annotations.SerializedName

data class CashbackPercentages(
    @SerializedName("gold")
    val gold: Int,

    @SerializedName("vip")
    val vip: Int,

    @SerializedName("premium")
    val premium: Int,
)
