/*
 * Wraps a list of CouponData, which Gson reads from the JSON key data.
 */
package com.mimenex.trading.data.types

data class CashierCouponData(
    val data: List<CouponData>,
)
