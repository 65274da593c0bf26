/*
 * Pairs a BaseCoupon with its CouponData as one PhoenixData event payload.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.CouponData

class CouponPhoenixEvent(
    val coupon: BaseCoupon,
    val data: CouponData,
) : PhoenixData
