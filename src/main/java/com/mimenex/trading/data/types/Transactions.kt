package com.mimenex.trading.data.types

import ColumnName.JsonKey

/**
 * Wraps the items array; each element is typed only as the Transaction interface.
 */
data class Transactions(
    @JsonKey("items")
    val transactions: List<Transaction>
)
