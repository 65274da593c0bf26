/*
 * String constants amount, leverage and limit, which const inlines wherever they are used.
 */
package com.mimenex.trading.data.types

object PresentData {
    const val AMOUNT = "amount"
    const val LEVERAGE = "leverage"
    const val LIMIT = "limit"
}
