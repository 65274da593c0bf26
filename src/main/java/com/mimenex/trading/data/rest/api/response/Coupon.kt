/*
 * Open base for coupon subtypes such as CommonCoupon and DepositCoupon, which pass their
 * BaseCoupon up as coupon. The nested Type and Status objects group the raw string constants for
 * five coupon kinds and five lifecycle states.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.types.BaseCoupon

open class Coupon(
    val coupon: BaseCoupon
) {
    object Type {
        const val BONUS_TYPE = "bonus"
        const val WELCOME_BONUS_DEPOSIT_TYPE = "welcome_bonus_deposit"
        const val BONUS_DEPOSIT_TYPE = "bonus_deposit"
        const val RISK_FREE_TRADES_TYPE = "free_deals"
        const val DEPOSIT_RISK_FREE_TRADES_TYPE = "deposit_free_deals"
    }

    object Status {
        const val ISSUED_COUPON_STATUS = "issued"
        const val RECEIVED_COUPON_STATUS = "received"
        const val DECLINED_COUPON_STATUS = "declined"
        const val ACTIVATED_COUPON_STATUS = "activated"
        const val USED_COUPON_STATUS = "used"
    }
}
