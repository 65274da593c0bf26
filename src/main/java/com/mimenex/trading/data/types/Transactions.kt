/*
 * Wraps the JSON items array as a list of Transaction objects.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class Transactions(
    @SerializedName("items")
    val transactions: List<Transaction>
)
