/*
 * Keeps cached cashier web resources at most a day old, driven by trading lifecycle callbacks.
 * Each resume launches an IO coroutine that compares the stored last update time with server time.
 * When the resources are stale, it clears them, downloads them again if the remote switch allows,
 * and records the new time. Stop cancels the scope's context.
 */
package app.cashier3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.core2.ServerTimeProvider
import app.trading.lifecycle.TradingLifecycleObserver
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class CashierPrefetcher(

    private val scope: CoroutineScope,
    private val cashierPrefetchConfig: PrefetchConfig,
    private val cashierWebResourcesRepository: WebResourcesRepository,
    private val serverTimeProvider: ServerTimeProvider,
) : TradingLifecycleObserver {
    /**
     * Any failure in the refresh coroutine is logged as a ResourceLoadException instead of
     * propagating.
     */
    private val exceptionHandler = PrefetchExceptionHandler(CoroutineExceptionHandler)

    override fun onResume() {
        scope.launch(Dispatchers.IO + exceptionHandler) {
            refreshIfStale()
        }
    }

    override fun onStop() {
        scope.coroutineContext.cancel()
    }

    /**
     * The comparison is strictly later: with the last update at T, a refresh happens only once
     * server time exceeds T + 86,400,000 ms.
     */
    private fun isStale(lastUpdateTime: Long): Boolean =
        lastUpdateTime + REFRESH_INTERVAL_MILLIS < serverTimeProvider.serverTimeMs

    // Once the refresh interval has passed, drops the cached web resources and
    // downloads them again when prefetching is enabled remotely.
    private suspend fun refreshIfStale() {
        val lastUpdateTime = cashierPrefetchConfig.getLastUpdateTime()
        if (isStale(lastUpdateTime)) {
            cashierWebResourcesRepository.clear()
            if (cashierPrefetchConfig.isRemoteEnabled()) {
                cashierWebResourcesRepository.downloadAllAssets()
            }
            // The time is stamped even when downloading is disabled, so clearing happens at most
            // once per interval; if clear or download throws, this is skipped and the next resume
            // tries again.
            cashierPrefetchConfig.setLastUpdateTime(serverTimeProvider.serverTimeMs)
        }
    }

    private class PrefetchExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.log(ResourceLoadException(exception))
        }
    }

    companion object {
        private val REFRESH_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
