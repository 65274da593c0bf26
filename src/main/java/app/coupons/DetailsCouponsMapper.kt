package app.coupons

/** The coupon dialog texts ([CouponContentBuilder]) under the name the coupon manager uses. */
typealias DetailsCouponsMapper = CouponContentBuilder

/** The same builder as the factories name it (FeatureFactory.createCouponBuilder). */
typealias CouponBuilder = CouponContentBuilder
