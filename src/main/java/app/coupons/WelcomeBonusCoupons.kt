package app.coupons

/** The welcome-bonus deposit coupons of the cashier, under the name the factories and view models use. */
typealias WelcomeBonusCoupons = CashierCouponsRepository
