/*
 * Carries only the name of a purchased market strategy, read from the "name" key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class PurchasedMarketStrategy(
    @SerializedName("name")
    val name: String
)
