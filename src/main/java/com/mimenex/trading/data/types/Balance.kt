/*
 * Holds one balance with an optional id, a type string and an integer value.
 */
package com.mimenex.trading.data.types

data class Balance(
    val id: Long?,
    val type: String,
    val value: Long
) {
    object BalanceType {
        const val REAL = "real"
        const val DEMO = "demo"
        const val TOURNAMENT = "tournament"
        val ALL = setOf(DEMO, REAL, TOURNAMENT)
    }
}
