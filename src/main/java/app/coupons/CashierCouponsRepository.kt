/*
 * Holds deposit coupons in a CouponStore fed by the socket's deposit coupon stream, exposes the
 * first stored coupon as both a flow and a snapshot, drops expired coupons when given the time,
 * and reloads them from the API on refresh.
 */
package app.coupons

import com.mimenex.trading.data.rest.api.response.DepositCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CashierCouponsRepository(
    scope: CoroutineScope,
    couponsSocketObserver: CouponSocketHandler,
    private val couponsLoader: CouponApi,
) {
    private val couponsCache: CouponStore<DepositCoupon> =
        CouponStore(scope, "welcome_bonus_deposit", couponsSocketObserver.observeDepositCoupons())
    /**
     * Emits null whenever the store holds no coupons.
     */
    val firstCouponFlow: Flow<DepositCoupon?> =
        couponsCache.couponsFlow().map { it.firstOrNull() }
    val currentCoupon: DepositCoupon?
        get() = couponsCache.coupons().firstOrNull()

    fun updateCurrentTime(currentTime: Long) {
        couponsCache.removeExpired(currentTime)
    }

    suspend fun refreshCoupons() {
        couponsLoader.fetchCashierCoupons().also {
            couponsCache.loadCoupons(it)
        }
    }
}
