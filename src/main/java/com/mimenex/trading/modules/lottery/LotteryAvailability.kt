package com.mimenex.trading.modules.lottery

/** Provides information whether lottery is available to the user. */
interface LotteryAvailability {
    /**
     * Not a suspend function, so implementations must answer without suspending.
     */
    fun isAvailable(): Boolean
}

/** The lottery checks name the availability config by this name. */
typealias CashierCouponsRepository = LotteryAvailability
