/*
 * Wraps a coupon-list flow so that, on each collection, the upstream is collected through a gate
 * that forwards a list only when the coupons manager reports trading as available.
 */
package app.coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.mimenex.trading.data.rest.api.response.Coupon

class FilteredCouponFlow(
    private val upstream: Flow<List<Coupon>>,
    private val couponsManager: CouponsManager
) : Flow<List<Coupon>> {

    override suspend fun collect(collector: FlowCollector<List<Coupon>>) {
        upstream.collect(NonEmptyCollector(collector, couponsManager))
    }

    class NonEmptyCollector(
        private val collector: FlowCollector<List<Coupon>>,
        private val couponsManager: CouponsManager
    ) : FlowCollector<List<Coupon>> {

        // Coupon lists reach the downstream collector only while the manager allows it
        override suspend fun emit(value: List<Coupon>) {
            // Checked per emitted list; lists arriving while unavailable are dropped, not held for
            // later.
            if (couponsManager.isTradingAvailable()) {
                collector.emit(value)
            }
        }
    }
}
