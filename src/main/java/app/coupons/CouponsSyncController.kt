/*
 * Keeps coupon data current between lifecycle resume and stop, but only while payment availability
 * is restricted. On resume it starts a 500ms loop that pushes server time into the trading and
 * cashier coupon stores. It also starts a collector that refreshes both stores when a bonus turns
 * active, plus five one-off refreshes. On stop it cancels the whole scope, and every launch shares
 * one error handler.
 */
package app.coupons

import app.bonus.view.ActiveRiskFreeTradesRepository
import app.bonus.view.BonusViewModel
import app.core2.ServerTimeProvider
import app.network.ApiException2
import app.network.RequestException
import app.payments2.PaymentAvailabilityConfig
import reporting.ErrorReporter
import app.trading.lifecycle.TradingLifecycleObserver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Handles the scheduling of the coupons updates. Uses a [ServerTimeProvider]
 * to pass the current server time to the coupon repositories periodically.
 */
class CouponsSyncController(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val activeBonusRepository: BonusViewModel,
    private val activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
    private val tradingCouponsRepository: CouponCache,
    private val cashierCouponsRepository: WelcomeBonusCoupons,
    private val exploredCouponsRepository: CouponRepository,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig
) :
    TradingLifecycleObserver {
    /**
     * One instance goes to every launch here, so all jobs handle failures the same way.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineErrorHandler()

    /**
     * Updates the timestamp of the coupons repository data every 500ms
     */
    private suspend fun pollPeriodically(): Unit {
        // Runs until cancelled. Because delay comes first, the first refresh happens after 500ms,
        // not immediately.
        while (true) {
            delay(500L)
            refreshCoupons()
        }
    }

    private fun refreshCoupons() {
        tradingCouponsRepository.updateTime(serverTimeProvider.serverTimeMs)
        cashierCouponsRepository.updateCurrentTime(serverTimeProvider.serverTimeMs)
    }

    override fun onResume() {
        // When isRestricted is false nothing starts, and onStop skips cancelling under the same
        // check.
        if (paymentsAvailabilityConfig.isRestricted) {
            launchRefreshers()
            startBackgroundJobs()
        }
    }

    override fun onStop() {
        if (paymentsAvailabilityConfig.isRestricted) {
            // Cancelling the scope's context stops the poll loop, the bonus collector and any
            // unfinished refresh together.
            scope.coroutineContext.cancel()
        }
    }

    private fun launchRefreshers() {
        // Both loops are children of one launch, so if either throws, the other is cancelled with
        // it.
        scope.launch(exceptionHandler) {
            launch { pollPeriodically() }
            launch { syncActiveBonuses() }
        }
    }

    // Refreshes the coupons each time a bonus becomes active
    private suspend fun syncActiveBonuses(): Unit = coroutineScope {
        // distinctUntilChangedBy passes an emission only when status differs from the previous
        // one, so statuses active, active, expired, active trigger two refreshes, not three.
        activeBonusRepository
            .bonusFlow
            .filterNotNull()
            .distinctUntilChangedBy { it.status }
            .filter { it.status == "active" }
            .collect {
                // The collector waits for both refreshes before taking the next status. If one
                // throws, the other is cancelled and collection ends.
                listOf(
                    async { tradingCouponsRepository.refreshCoupons() },
                    async { cashierCouponsRepository.refreshCoupons() }
                ).awaitAll()
            }
    }

    /**
     * Calls the following refresh methods in parallel:
     * - CouponRepository
     * - CouponCache
     * - WelcomeBonusCoupons
     * - BonusViewModel
     * - ActiveRiskFreeTradesRepository
     */
    fun startBackgroundJobs() {
        // All five refreshes run concurrently, each in a job of its own: a failure goes to
        // exceptionHandler and leaves the others running.
        listOf<suspend () -> Unit>(
            { exploredCouponsRepository.refresh() },
            { tradingCouponsRepository.refreshCoupons() },
            { cashierCouponsRepository.refreshCoupons() },
            { activeBonusRepository.loadBonus() },
            { activeRiskFreeTradesRepository.refreshActiveRiskFreeTrades() }
        ).forEach { scope.launch(exceptionHandler) { it() } }
    }

    companion object

    /**
     * Extending AbstractCoroutineContextElement under the CoroutineExceptionHandler key lets
     * launch find this object in its context.
     */
    private class CoroutineErrorHandler :
        AbstractCoroutineContextElement(key = CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the two listed exception types are reported. Anything else is thrown again from
            // the handler.
            when (exception) {
                is ApiException2, is RequestException -> ErrorReporter.report(
                    throwable = exception
                )
                else -> throw exception
            }
        }
    }
}
