package app.cashier.coupon

/** The coupon field's states ([CouponStateFactory]) under the name the coupon presenter uses. */
typealias CashierCouponMapper = CouponStateFactory
