/*
 * Keeps four CouponStore instances and exposes their coupons as snapshots or flows. Each store is
 * built from the shared scope, a string key and one socket stream from the CouponSocketHandler.
 * The bonus and free-deal stores both read observeCommonCoupons. refreshCoupons fetches one list
 * from CouponApi and hands it to every store. updateTime passes a time to every store's
 * removeExpired.
 */
package app.coupons

import kotlinx.coroutines.CoroutineScope

class CouponCache(
    scope: CoroutineScope,
    couponsSocketObserver: CouponSocketHandler,
    couponsLoader: CouponApi
) {

    private val depositBonus = CouponStore(
        scope,
        "bonus_deposit",
        couponsSocketObserver.observeDepositCoupons()
    )
    private val bonus = CouponStore(
        scope,
        "bonus",
        couponsSocketObserver.observeCommonCoupons()
    )
    private val freeDeals = CouponStore(
        scope,
        "free_deals",
        couponsSocketObserver.observeCommonCoupons()
    )
    private val depositFreeDeals = CouponStore(
        scope,
        "deposit_free_deals",
        couponsSocketObserver.observeRiskFreeTradesCoupons()
    )
    private val loader = couponsLoader
    /**
     * Every store in this list takes part in refreshCoupons and updateTime; a store left out would
     * get neither.
     */
    private val holders = listOf(
        depositBonus,
        bonus,
        freeDeals,
        depositFreeDeals
    )

    suspend fun refreshCoupons() {
        // One fetch serves all four stores, so each store receives the same list.
        val coupons = loader.fetchTradingCoupons()
        holders.forEach {
            it.loadCoupons(coupons)
        }
    }

    fun depositBonuses() = depositBonus.coupons()
    fun depositBonusesFlow() = depositBonus.couponsFlow()
    fun depositFreeDeals() = depositFreeDeals.coupons()
    fun findDepositFreeDeal(id: String) = depositFreeDeals.coupons().find { it.coupon.id == id }
    fun depositFreeDealsFlow() = depositFreeDeals.couponsFlow()

    fun bonuses() = bonus.coupons()
    fun bonusFlow() = bonus.couponsFlow()

    fun freeDeals() = freeDeals.coupons()
    fun freeDealsFlow() = freeDeals.couponsFlow()

    suspend fun cancelBonus(id: String) {
        loader.applyCoupon(id)
    }

    suspend fun cancelFreeDeal(id: String) {
        loader.removeCoupon(id)
    }

    fun findDepositBonus(id: String) = depositBonuses().find { id == it.coupon.id }

    fun updateTime(currentTime: Long) {
        holders.forEach { it.removeExpired(currentTime) }
    }
}
