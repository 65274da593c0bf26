/*
 * Sends coupons arriving through flows on to dispatchCoupon, and passes deposit coupons downstream
 * only while isTradingAvailable() returns true. The adapter collectors forward each emitted Coupon
 * to collectCoupon. DepositCouponFlow wraps an upstream flow with a filtering collector.
 */
package app.coupon

import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponsManager() {
    /**
     * Both adapters share this single entry point.
     */
    private fun collectCoupon(coupon: Coupon) {
        dispatchCoupon(coupon)
    }

    // Коллекторы инкапсулированы внутри класса - они имеют доступ к приватным методам
    private inner class CouponCollectorAdapter :
        FlowCollector<Coupon> {
        override suspend fun emit(value: Coupon) {
            collectCoupon(value)
        }
    }

    private inner class DepositCouponFlow(
        private val upstream: Flow<DepositCoupon>,
    ) : Flow<DepositCoupon> {

        /**
         * Each collect call starts a new upstream collection with a new filter around the caller's
         * collector.
         */
        override suspend fun collect(collector: FlowCollector<DepositCoupon>) {
            upstream.collect(DepositCouponCollector(collector))
        }

        private inner class DepositCouponCollector(
            private val downstream: FlowCollector<DepositCoupon>,
        ) : FlowCollector<DepositCoupon> {

            override suspend fun emit(value: DepositCoupon) {
                // The check runs per value at emit time, so a value that arrives while trading is
                // unavailable is dropped, not held.
                if (isTradingAvailable()) {
                    downstream.emit(value)
                }
            }
        }
    }

    private inner class RiskFreeCouponCollectorAdapter :
        FlowCollector<Coupon> {
        override suspend fun emit(value: Coupon) {
            collectCoupon(value)
        }
    }

    private inner class RiskFreeDepositCollector(
        private val downstream: FlowCollector<DepositRiskFreeTradesCoupon>,
    ) : FlowCollector<DepositRiskFreeTradesCoupon> {

        override suspend fun emit(value: DepositRiskFreeTradesCoupon) {
            // This is the same per-value gate as DepositCouponCollector, applied to risk-free
            // trade coupons.
            if (isTradingAvailable()) {
                downstream.emit(value)
            }
        }
    }
}
