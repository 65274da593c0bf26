package app.coupon

import app.coupons.CouponSocketHandler
import app.coupons.UnexploredCouponsUseCase
import app.payments2.PaymentAvailability
import app.providers3.PopupStorage
import app.misarex.restriction.MisaRexAvailability
import com.mimenex.trading.data.rest.api.response.Coupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Feeds coupon updates from three socket streams and one loaded list into the popup storage given
 * by setListener; updates that arrive before a listener is set are dropped, since every call goes
 * through the nullable listener.
 */
class CouponsManager(
    private val scope: CoroutineScope,
    private val couponsSocketObserver: CouponSocketHandler,
    private val unexploredCouponsUseCase: UnexploredCouponsUseCase,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val paymentsAvailabilityUseCase: PaymentAvailability
) {

    companion object {
        /**
         * Statuses that add a coupon's popup; any other status removes the popup by coupon id.
         */
        private val availableAdditionStatuses = setOf("issued", "received")
    }

    private fun onNewCoupon(coupon: Coupon) {
        if (coupon.coupon.status in availableAdditionStatuses) {
            listener?.add(CouponMapper.toCouponDetails(coupon.coupon))
        } else {
            listener?.removeById(coupon.coupon.id)
        }
    }

    /**
     * Both checks must pass, and the filters below call this for each emitted item, so
     * availability can change while collection runs.
     */
    internal fun isTradingAvailable(): Boolean {
        return paymentsAvailabilityUseCase.isAvailable && tradingToolsAvailabilityConfig.isOptionAvailable()
    }

    /**
     * Adds every coupon in the batch without the status check that onNewCoupon applies.
     */
    private fun collectCoupons(data: List<Coupon>) {

        data.forEach { coupon ->
            listener?.add(CouponMapper.toCouponDetails(coupon.coupon))
        }
    }

    private var listener: PopupStorage<CouponPopupVO>? = null

    /**
     * Replaces any earlier listener, and later updates go only to the new one.
     */
    fun setListener(listener: PopupStorage<CouponPopupVO>) {
        this.listener = listener
    }


    /**
     * Each call launches four separate collectors in scope, and they run until the scope is
     * cancelled.
     */
    fun start() {
        scope.launch {
            couponsSocketObserver.observeDepositCoupons()
                .filter { isTradingAvailable() }
                .collect {
                    onNewCoupon(it)
                }
        }

        scope.launch {
            couponsSocketObserver
                .observeCommonCoupons()
                .filter { isTradingAvailable() }
                .collect { onNewCoupon(it) }
        }

        scope.launch {
            couponsSocketObserver.observeRiskFreeTradesCoupons()
                .filter { isTradingAvailable() }
                .collect {
                    onNewCoupon(it)
                }
        }

        // When trading is unavailable, the whole batch is skipped, not part of it.
        scope.launch {
            unexploredCouponsUseCase.loadCoupons()
                .filter { isTradingAvailable() }
                .collect {
                    collectCoupons(it)
                }
        }
    }


}
