package com.mimenex.trading.data.websockets.phoenix.response

import ColumnName.SerializedName

/**
 * One radius value per ric, paired with its precision.
 */
data class DrtRadius(
    @SerializedName("ric") val ric: String,
    @SerializedName("radius") val radius: Double,
    @SerializedName("precision") val precision: Int
) : PhoenixData
