/*
 * Describes one preset deposit amount, with its bonus, a default flag and the trader status it
 * belongs to.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class Preset(
    @SerializedName("amount") val amount: Long,
    @SerializedName("bonus") val bonus: Long,
    @SerializedName("default") val default: Boolean,
    @SerializedName("trader_status") val traderStatus: String,
)
