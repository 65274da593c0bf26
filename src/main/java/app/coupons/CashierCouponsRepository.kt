package app.coupons

import com.mimenex.trading.data.rest.api.response.DepositCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CashierCouponsRepository(
    scope: CoroutineScope,
    couponsSocketObserver: RealtimeProfileRepository,
    private val couponsLoader: CouponsApi,
) {
    private val couponsCache: CouponsCache<DepositCoupon> =
        CouponsCache(scope, "welcome_bonus_deposit", couponsSocketObserver.observeDepositCoupons())
    /**
     * Emits null whenever the cache holds no coupons, so collectors must handle the no-coupon
     * case.
     */
    val firstCouponFlow: Flow<DepositCoupon?> =
        couponsCache.getCouponFlow().map { it.firstOrNull() }
    /**
     * Same first coupon as firstCouponFlow, read synchronously; null when none cached.
     */
    val currentCoupon: DepositCoupon?
        get() = couponsCache.getCoupons().firstOrNull()

    fun updateCurrentTime(currentTime: Long) {
        couponsCache.removeExpired(currentTime)
    }

    suspend fun refreshCoupons() {
        couponsLoader.fetchCashierCoupons().also {
            couponsCache.loadCoupons(it)
        }
    }
}
