/*
 * Holds a Double radius and an Int precision for one ric, as a PhoenixData payload.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

data class DrtRadius(
    @SerializedName("ric") val ric: String,
    @SerializedName("radius") val radius: Double,
    @SerializedName("precision") val precision: Int
) : PhoenixData
