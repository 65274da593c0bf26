/*
 * Coupon subtype adding exactly one GeneralCouponData alongside the inherited BaseCoupon.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.GeneralCouponData

class CommonCoupon(
    coupon: BaseCoupon,
    val data: GeneralCouponData
) : Coupon(coupon)
