/*
 * Serialises to a JSON object holding only the id, e.g. {"id": "fuji_strategy"}.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class MarketBenefitRequestBody(
    @SerializedName("id")
    val id: String
)
