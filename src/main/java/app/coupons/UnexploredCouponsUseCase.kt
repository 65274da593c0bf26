package app.coupons

/** The count of coupons not yet looked at ([UnexploredCouponsViewModel]) under the name its users give it. */
typealias UnexploredCouponsUseCase = UnexploredCouponsViewModel
