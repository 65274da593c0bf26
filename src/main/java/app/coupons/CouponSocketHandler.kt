/*
 * Turns Phoenix socket coupon events into three hot streams: deposit coupons come from user-coupon
 * events, and risk-free-trade or common coupons come from account coupon events. Each observe
 * method registers its listener on the connection as soon as it is called, not when collection
 * starts. The returned flow removes that listener once collection ends, including by cancellation.
 * Events whose type is outside the bonus set are dropped before they reach any stream. The common
 * and risk-free observers register the same listener object.
 */
package app.coupons

import solbeVia.bufferedSharedFlow
import app.phoenix.listener.PhoenixEventListener
import app.phoenix.socket.PhoenixSocketConnection
import app.phoenix.socket.Topics
import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import com.mimenex.trading.data.websockets.phoenix.response.CouponPhoenixEvent
import com.mimenex.trading.data.websockets.phoenix.response.UserCouponPhoenixEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

class CouponSocketHandler(private val phoenixSocketConnection: PhoenixSocketConnection) {
  private val depositCoupons = bufferedSharedFlow<DepositCoupon>()
  private val depositRiskFreeTradesCoupons =
      bufferedSharedFlow<DepositRiskFreeTradesCoupon>()
  private val commonCoupons = bufferedSharedFlow<CommonCoupon>()
  private val userCouponSubscription: PhoenixEventListener<UserCouponPhoenixEvent> =
      object : PhoenixEventListener<UserCouponPhoenixEvent>(Topics.UserTopic.userCouponPayload) {
        override fun onAction(data: UserCouponPhoenixEvent) {
          // User-coupon events are filtered on their own type field, so "bonus" is emitted while
          // any type outside the set is ignored.
          if (data.type in bonusCouponTypes) {
            emitDepositCoupon(data.toDepositCoupon())
          }
        }
      }
  private val couponSubscription: PhoenixEventListener<CouponPhoenixEvent> =
      object : PhoenixEventListener<CouponPhoenixEvent>(Topics.AccountTopic.couponPayload) {
        override fun onAction(data: CouponPhoenixEvent) {
          if (data.coupon.type in bonusCouponTypes) {
            // Among the accepted types only "deposit_free_deals" goes to the risk-free stream, and
            // the other four go to the common stream.
            if (data.coupon.type == "deposit_free_deals") {
              emitRiskFreeTradesCoupon(data.toDepositRiskFreeTradesCoupon())
            } else {
              emitCommonCoupon(data.toCommonCoupon())
            }
          }
        }
      }

  /**
   * tryEmit never suspends, so the socket callback does not wait on slow collectors.
   */
  private fun emitDepositCoupon(coupon: DepositCoupon) {
    depositCoupons.tryEmit(coupon)
  }

  private fun emitCommonCoupon(common: CommonCoupon) {
    commonCoupons.tryEmit(common)
  }

  private fun emitRiskFreeTradesCoupon(coupon: DepositRiskFreeTradesCoupon) {
    depositRiskFreeTradesCoupons.tryEmit(coupon)
  }

  fun observeCommonCoupons(): Flow<CommonCoupon> {
    phoenixSocketConnection.addListener(couponSubscription)
    return commonCoupons.onCompletion {
      phoenixSocketConnection.removeListener(couponSubscription)
    }
  }

  fun observeRiskFreeTradesCoupons(): Flow<DepositRiskFreeTradesCoupon> {
    phoenixSocketConnection.addListener(couponSubscription)
    return depositRiskFreeTradesCoupons.onCompletion {
      phoenixSocketConnection.removeListener(couponSubscription)
    }
  }

  fun observeDepositCoupons(): Flow<DepositCoupon> {
    phoenixSocketConnection.addListener(userCouponSubscription)
    return depositCoupons.onCompletion {
      phoenixSocketConnection.removeListener(userCouponSubscription)
    }
  }

  /**
   * Both listeners use this set as the list of coupon types worth emitting.
   */
  companion object {
    private val bonusCouponTypes = setOf("bonus", "free_deals", "deposit_free_deals",
        "bonus_deposit", "welcome_bonus_deposit")
  }
}
