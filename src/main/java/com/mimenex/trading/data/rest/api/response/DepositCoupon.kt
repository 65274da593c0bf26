/*
 * Coupon subtype whose payload is a list of GeneralCouponData, unlike CommonCoupon's single entry.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.GeneralCouponData

class DepositCoupon(
    coupon: BaseCoupon,
    val data: List<GeneralCouponData>
) : Coupon(coupon)
