/*
 * Two string constants, real_money and free_deals, which const inlines at each use.
 */
package com.mimenex.trading.data.types

object PresentType {
    const val REAL_MONEY = "real_money"
    const val FREE_DEALS = "free_deals"
}
