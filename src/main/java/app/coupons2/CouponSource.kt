package app.coupons2

/** One category's coupons for the coupon dialog ([CouponLoader]), under the name [CouponManager] gives it. */
typealias CouponSource<N> = CouponLoader<N>
