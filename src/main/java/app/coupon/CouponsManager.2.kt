/*
 * Wraps coupon flows in typed flows and adapts manager methods into flow collectors. Each wrapper
 * subscribes to its source only when it is collected, handing each value to a collector that holds
 * a reference to the manager.
 */
package app.coupon

import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponsManager {

  class DepositCouponCollector(
    private val source: Flow<Coupon>,
    private val manager: CouponsManager,
  ) : Flow<DepositRiskFreeTradesCoupon> {
    /**
     * Each call to collect starts a new collection of the source, so wrapping does not share or
     * cache upstream values.
     */
    override suspend fun collect(collector: FlowCollector<DepositRiskFreeTradesCoupon>) = source.collect(RiskFreeDepositCollector(collector, manager))
  }

  class CommonCouponFlow(
    private val source: Flow<Coupon>,
    private val manager: CouponsManager,
  ) : Flow<CommonCoupon> {
    override suspend fun collect(collector: FlowCollector<CommonCoupon>) = source.collect(
      CommonCouponCollectorLambda(
        collector,
        manager
      )
    )

    class CommonCouponCollectorLambda<T>(
      private val collector: FlowCollector<CommonCoupon>,
      private val manager: CouponsManager,
    ) : FlowCollector<T> {
      // Passes the coupon downstream only while the manager's check holds
      override suspend fun emit(value: T) {
        // Each value must be a CommonCoupon at runtime; any other Coupon makes this cast throw and
        // ends collection.
        val coupon = value as CommonCoupon
        if (manager.isTradingAvailable()) collector.emit(coupon)
      }
    }
  }

  private class CollectCouponAdapter(
    private val manager: CouponsManager,
  ) : FlowCollector<Coupon> {
    /**
     * Lets a Flow<Coupon> be collected straight into the manager, one call per emitted coupon.
     */
    override suspend fun emit(value: Coupon) = manager.collectCoupon(value)
  }

  private class CollectUnexploredCouponsAdapter(
    private val manager: CouponsManager,
  ) : FlowCollector<List<Coupon>> {
    override suspend fun emit(value: List<Coupon>) = manager.collectUnexploredCoupons(value)
  }
}
