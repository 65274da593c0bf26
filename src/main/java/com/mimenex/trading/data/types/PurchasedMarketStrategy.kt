package com.mimenex.trading.data.types

import ColumnName.SerializedName

/**
 * Only the strategy's name is read from the payload.
 */
data class PurchasedMarketStrategy(
    @SerializedName("name")
    val name: String
)
