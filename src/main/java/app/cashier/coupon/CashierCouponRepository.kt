/*
 * Holds at most one coupon activated through the coupon API, as a state flow that is also readable
 * as a plain property.
 */
package app.cashier.coupon

import app.coupons.CouponApi
import solbeVia.FlowDelegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CashierCouponRepository(
    private val couponsLoader: CouponApi
) {
    private val activatedCouponState = MutableStateFlow<ActivatedCoupon?>(null)
    var activatedCoupon: ActivatedCoupon? by FlowDelegates.stateFlowProperty(activatedCouponState)
        private set
    val activatedCouponFlow: StateFlow<ActivatedCoupon?> = activatedCouponState

    suspend fun fetchCoupon(code: String) {
        // Clearing first leaves no coupon while the request runs, and none if it throws.
        activatedCoupon = null
        activatedCoupon = couponsLoader.fetchCashierCoupon(code).let { data ->
            ActivatedCoupon(code, data.data)
        }
    }
}
