package app.coupons

/** The coupons of the bonus list and their actions ([CouponsViewModel]), under the name the bonus use cases and the graph use. */
typealias CouponsUseCase = CouponsViewModel
