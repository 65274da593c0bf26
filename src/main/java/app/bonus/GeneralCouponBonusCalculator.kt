package app.bonus

/** The bonus of the general (amount-threshold) coupons ([CouponBonusCalculator2]) under the name its users give it. */
typealias GeneralCouponBonusCalculator = CouponBonusCalculator2
