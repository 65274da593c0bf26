/*
 * Extension functions that turn Phoenix socket coupon events into the DepositCoupon, CommonCoupon
 * and DepositRiskFreeTradesCoupon types.
 */
package app.coupons

import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import com.mimenex.trading.data.types.BaseCoupon
import com.mimenex.trading.data.types.DepositRiskFreeTradesCouponData
import com.mimenex.trading.data.types.GeneralCouponData
import com.mimenex.trading.data.websockets.phoenix.response.CouponPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.UserCouponPhoenixEvent

/**
 * Copies the event's flat fields into a BaseCoupon in constructor order and passes data through
 * unchanged.
 */
fun UserCouponPhoenixEvent.toDepositCoupon(): DepositCoupon {
    return DepositCoupon(
        BaseCoupon(
            this.id,
            this.type,
            this.status,
            this.createdAt,
            this.validTo,
            this.couponId,
            this.code
        ),
        this.data
    )
}

/**
 * Passes coupon through as it is. The unchecked cast throws ClassCastException when data is not
 * GeneralCouponData.
 */
fun CouponPhoenixEvent.toCommonCoupon(): CommonCoupon {
    return CommonCoupon(this.coupon, this.data as GeneralCouponData)
}

/**
 * Follows the same pattern, but data must be DepositRiskFreeTradesCouponData or the cast throws.
 */
fun CouponPhoenixEvent.toDepositRiskFreeTradesCoupon(): DepositRiskFreeTradesCoupon {
    return DepositRiskFreeTradesCoupon(this.coupon, this.data as DepositRiskFreeTradesCouponData)
}
