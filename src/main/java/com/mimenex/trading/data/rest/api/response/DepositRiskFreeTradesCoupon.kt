/*
 * Coupon subtype pairing the inherited BaseCoupon with one DepositRiskFreeTradesCouponData payload
 * object.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData

class DepositRiskFreeTradesCoupon(
    coupon: BaseCoupon,
    val data: DepositRiskFreeTradesCouponData
) : Coupon(coupon)
