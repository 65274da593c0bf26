/*
 * Exposes the coupons the user has not explored yet and a count of them. loadCoupons merges four
 * trading coupon lists with an optional cashier coupon and drops explored ids on each emission.
 * countUnexploredCoupons maps that stream to ids, combines it with the explored-id stream and
 * holds the size in a StateFlow, started eagerly in scope with 0.
 */
package app.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineScope
import com.mimenex.trading.data.rest.api.response.Coupon
import coroutines.CoroutineScopeOwner

class UnexploredCouponsViewModel(
    override val scope: CoroutineScope,
    private val tradingCouponsRepository: CouponCache,
    private val cashierCouponsRepository: CashierCouponsRepository,
    private val exploredCouponsRepository: CouponRepository
) : CoroutineScopeOwner {
    // Number of loaded coupon ids that are not in the explored set.
    fun countUnexploredCoupons(): StateFlow<Int> = CouponIdFlow(loadCoupons())
        .combine(exploredCouponsRepository.getCouponsFlow()) { loaded, explored -> (loaded - explored).size }
        .stateIn(scope, SharingStarted.Eagerly, 0)
    // All trading and cashier coupons, without the ones already explored at emission time.
    fun loadCoupons(): Flow<List<Coupon>> {
        // Emits only after all five sources have emitted at least once; for example, lists of 2,
        // 1, 0 and 3 plus a non-null first coupon give 7 coupons.
        val couponsFlow = combine(
            tradingCouponsRepository.bonusFlow(),
            tradingCouponsRepository.depositBonusesFlow(),
            tradingCouponsRepository.freeDealsFlow(),
            tradingCouponsRepository.depositFreeDealsFlow(),
            cashierCouponsRepository.firstCouponFlow
        ) { bonus, depositBonus, freeDeals, depositFreeDeals, firstCoupon ->
            if (firstCoupon == null) bonus + depositBonus + freeDeals + depositFreeDeals
            else bonus + depositBonus + freeDeals + depositFreeDeals + firstCoupon
        }
        return flow {
            couponsFlow.collect {
                // Read once per combined emission, so a change to the explored coupons alone
                // produces no new list; the count still reacts through its combined flow.
                val explored = exploredCouponsRepository.getCoupons()
                emit(
                    it.filter { coupon -> coupon.coupon.id !in explored }
                )
            }
        }
    }
    /**
     * Each collection collects the source again and emits the coupon ids in list order.
     */
    private class CouponIdFlow(private val source: Flow<List<Coupon>>) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            source.collect { collector.emit(it.map { it.coupon.id }) }
        }
    }
}
