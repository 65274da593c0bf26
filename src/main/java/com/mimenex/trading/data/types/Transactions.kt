package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Wraps the items array; each element is typed only as the Transaction interface.
 */
data class Transactions(
    @JsonKey("items")
    val transactions: List<Transaction>
)
