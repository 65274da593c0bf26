/*
 * Merges five coupon streams from the trading and cashier repositories into one list of
 * AvailableBonusItem, publishing it on couponsFlow. Only coupons whose validTo is after server
 * time are kept, sorted by createdAt descending. Each build records coupon/item pairs in
 * pendingCoupons, which updateCoupons re-filters and remaps through withLoadingState. Actions hold
 * their id in activeCouponIds for the duration of the repository call, and some first refresh the
 * active bonus or risk-free trades and throw if one blocks them.
 */
package app.coupons

import app.bonus2.AvailableBonusItem
import app.bonus.view.ActiveRiskFreeTradesRepository
import app.bonus.view.BonusViewModel
import app.bonus3.PeriodicUpdater
import app.coupons.ClickStreamMetricMapper
import app.coupons.CouponsSyncController
import app.cashier.CashierLauncher
import solbeVia.bufferedSharedFlow
import coroutines.CoroutineScopeOwner
import app.core2.ServerTimeProvider
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.Coupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CouponsViewModel(
    override val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val appAnalytics: AnalyticsTracker,
    private val couponsMapper: ClickStreamMetricMapper,
    private val couponsWatcher: CouponsSyncController,
    private val tradingCouponsRepository: CouponCache,
    private val cashierCouponsRepository: WelcomeBonusCoupons,
    private val activeBonusRepository: BonusViewModel,
    private val activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
    private val cashierLauncher: CashierLauncher
) : CoroutineScopeOwner {

    /**
     * Passed to the mapper for common and risk-free items and to withLoadingState. Every action
     * removes its id in a finally block, so a failed call does not leave it here.
     */
    private val activeCouponIds = mutableSetOf<String>()
    /**
     * Holds only the pairs from the most recent build, because buildCoupons clears it before
     * mapping.
     */
    private val pendingCoupons = mutableListOf<Pair<Coupon, AvailableBonusItem>>()
    /**
     * Started each time observeCoupons is called and stopped when the returned flow completes.
     */
    private val couponsState = PeriodicUpdater(::updateCoupons)
    private val couponsFlow = bufferedSharedFlow<List<AvailableBonusItem>>()

    init {
        scope.launch {
            // combine emits only after all five flows have emitted once, then again on any change.
            // Each emission rebuilds the whole list and replaces pendingCoupons.
            combine(
                tradingCouponsRepository.bonusFlow(),
                tradingCouponsRepository.freeDealsFlow(),
                tradingCouponsRepository.depositFreeDealsFlow(),
                tradingCouponsRepository.depositBonusesFlow(),
                cashierCouponsRepository.firstCouponFlow,
                ::combineCoupons
            ).map {
                buildCoupons(it, isEnabled = true)
            }.collect {
                setCoupons(it)
            }
        }
    }

    private fun setCoupons(coupons: List<AvailableBonusItem>) {
        couponsFlow.tryEmit(coupons)
    }

    /**
     * Example: coupons created at 100 and 200, the second already expired, give a one-item list
     * for the first. createCouponState appends pairs in the sorted order.
     */
    private fun buildCoupons(coupons: List<Coupon>, isEnabled: Boolean): List<AvailableBonusItem> {
        pendingCoupons.clear()

        return coupons.asSequence()
            .filter(::isCouponActive)
            .sortedWith(CouponCreatedAtComparator())
            .map { createCouponState(isEnabled, it) }
            .toList()
    }

    /**
     * DepositCoupon items are built without activeCouponIds. Any other Coupon subtype throws
     * IllegalStateException, which ends the collection started in init.
     */
    private fun createCouponState(isEnabled: Boolean, coupon: Coupon): AvailableBonusItem {
        val item: AvailableBonusItem = when (coupon) {
            is CommonCoupon -> couponsMapper.createCommonItem(coupon, activeCouponIds, isEnabled)
            is DepositCoupon -> couponsMapper.createDepositItem(coupon, isEnabled)
            is DepositRiskFreeTradesCoupon -> couponsMapper.createRiskFreeTradesItem(
                coupon,
                activeCouponIds,
                isEnabled
            )
            else -> error("Unsupported coupon type: ${coupon.coupon.type}")
        }
        pendingCoupons.add(Pair(coupon, item))
        return item
    }

    private fun Pair<Coupon, AvailableBonusItem>.isActive(): Boolean =
        isCouponActive(first)

    /**
     * The comparison is strict, so validTo equal to the current server time already counts as
     * inactive.
     */
    private fun isCouponActive(coupon: Coupon): Boolean {
        val endTime = coupon.coupon.validTo.time
        val now = serverTimeProvider.getServerTimeMs()
        return endTime > now
    }

    private fun combineCoupons(
        bonusCoupons: List<CommonCoupon>,
        riskFreeTradesCoupons: List<CommonCoupon>,
        depositRiskFreeCoupons: List<DepositRiskFreeTradesCoupon>,
        depositCoupons: List<DepositCoupon>,
        welcomeBonus: DepositCoupon?
    ): List<Coupon> {
        // The concatenation order matters only for equal createdAt values, since the later stable
        // sort keeps it. A null welcome bonus adds nothing.
        return bonusCoupons +
            riskFreeTradesCoupons +
            depositRiskFreeCoupons +
            depositCoupons +
            listOfNotNull(welcomeBonus)
    }

    /**
     * Rechecks expiry against the current server time, so coupons that expired since the last
     * upstream emission drop out without a new build. Items are remapped with the current
     * activeCouponIds.
     */
    private fun updateCoupons() {
        setCoupons(
            pendingCoupons.filter { it.isActive() }
                .map { pair -> mapPendingCoupon(pair) }
        )
    }

    private fun mapPendingCoupon(pair: Pair<Coupon, AvailableBonusItem>): AvailableBonusItem {
        return couponsMapper.withLoadingState(pair.first, pair.second, activeCouponIds)
    }

    // Runs the block only while no bonus is active.
    private suspend fun runWithBonusLock(block: suspend () -> Unit) {
        // The bonus is reloaded before the first value is read, so the check uses fresh data. The
        // CouponException propagates to the caller of the public method.
        activeBonusRepository.loadBonus()
        val activeBonus = activeBonusRepository.bonusFlow.first()
        if (activeBonus != null) {
            throw CouponException()
        }
        block()
    }

    // Runs the block only while no risk-free trades are activated.
    private suspend fun runWithRiskFreeLock(block: suspend () -> Unit) {
        activeRiskFreeTradesRepository.refreshActiveRiskFreeTrades()
        val activeRiskFreeTrades = activeRiskFreeTradesRepository.getActiveRiskFreeTradesFlow().first()
        // Only the exact status "activated" blocks. A null result or any other status lets the
        // block run.
        if (activeRiskFreeTrades?.status == "activated") {
            throw CouponError()
        }
        block()
    }

    fun observeCoupons(): Flow<List<AvailableBonusItem>> {
        couponsState.start()
        // couponsFlow is a shared flow and does not complete by itself, so stop runs when the
        // collector is cancelled or fails.
        return couponsFlow.onCompletion {
            couponsState.stop()
        }
    }

    fun clear() {
        // Starts the watcher's background jobs and forgets any in-flight ids.
        couponsWatcher.startBackgroundJobs()
        activeCouponIds.clear()
    }

    suspend fun activateCoupon(id: String) {
        try {
            // The id is marked only while cancelFreeDeal runs, including when it throws.
            activeCouponIds.add(id)
            tradingCouponsRepository.cancelFreeDeal(id)
        } finally {
            activeCouponIds.remove(id)
        }
    }

    suspend fun openActiveRiskFreeCoupon() {
        return runWithBonusLock {
            cashierLauncher.launchCashierAsync(
                "coupon",
                cashierCouponsRepository.currentCoupon?.coupon?.code
            )
        }
    }

    suspend fun receiveCoupon(id: String) {
        val deposit = tradingCouponsRepository.findDepositFreeDeal(id)
        // A missing deposit, or any status other than "issued" or "received", does nothing.
        // "issued" opens the cashier with the code. "received" claims it under the risk-free
        // check.
        when (deposit?.coupon?.status) {
            "issued" -> {
                cashierLauncher.launchCashierAsync(
                    "coupon",
                    deposit?.coupon?.code
                )
            }

            "received" -> {
                runWithRiskFreeLock {
                    try {
                        activeCouponIds.add(id)
                        tradingCouponsRepository.cancelBonus(id)
                    } finally {
                        activeCouponIds.remove(id)
                    }
                }
            }
        }
    }

    suspend fun claimCoupon(id: String) {
        return runWithRiskFreeLock {
            try {
                activeCouponIds.add(id)
                tradingCouponsRepository.cancelBonus(id)
                // Analytics are tracked only if cancelBonus returns without throwing.
                appAnalytics.trackBonusFreeDealsActivated()
            } finally {
                activeCouponIds.remove(id)
            }
        }
    }

    suspend fun openTradingCoupon(id: String) {
        return runWithBonusLock {
            // If no deposit bonus matches the id, the cashier is launched with a null code.
            val couponCode = tradingCouponsRepository.findDepositBonus(id)
            cashierLauncher.launchCashierAsync(
                "coupon",
                couponCode?.coupon?.code
            )
        }
    }

    suspend fun claimTradingCoupon(id: String) {
        return runWithBonusLock {
            try {
                activeCouponIds.add(id)
                tradingCouponsRepository.cancelBonus(id)
                appAnalytics.trackBonusMoneyActivated()
            } finally {
                activeCouponIds.remove(id)
            }
        }
    }

    // Newest coupons first.
    private class CouponCreatedAtComparator : Comparator<Coupon> {
        override fun compare(left: Coupon, right: Coupon): Int {
            // Passing right before left reverses the natural order. For createdAt 100 (left) and
            // 200 (right) the result is positive, so the 200 coupon sorts first.
            return compareValues(right.coupon.createdAt.time, left.coupon.createdAt.time)
        }
    }
}
