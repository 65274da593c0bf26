/*
 * Pairs a deposit amount with its bonus, both parsed as Long.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class DepositBonus(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("bonus")
    val bonus: Long
)
