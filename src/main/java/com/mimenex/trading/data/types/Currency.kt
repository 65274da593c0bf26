/*
 * Currency settings received as Phoenix response data, with the Kotlin constructor defaulting iso
 * to USD and unit to "$".
 */
package com.mimenex.trading.data.types

import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

import com.google.gson.annotations.SerializedName

/**
 * unit is a var and may change after construction, while limits and summs are required constructor
 * arguments.
 */
data class Currency(
    @SerializedName("iso")
    val iso: String = "USD",
    @SerializedName("unit")
    var unit: String = "$",
    @SerializedName("limits")
    val limits: Map<String, Limits>,
    @SerializedName("summs")
    val summs: Map<String, List<Long>>
) : PhoenixData {

    /**
     * One min/max pair, looked up by a string key in the limits map.
     */
    data class Limits(
        @SerializedName("min")
        val min: Long,
        @SerializedName("max")
        val max: Long
    )
}
