/*
 * Keeps finished binary deals in the repository's closing list for a three-second grace period and
 * removes them afterwards. Adding deals launches a coroutine that sleeps until the earliest deal's
 * expiry, then drops every deal whose expiry has been reached, repeating while the list is not
 * empty. All timing uses server time rather than the device clock.
 */
package app.alvevo

import app.core2.ServerTimeProvider
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ExpiredAlveVoCleaner(
    private val scope: CoroutineScope,
    private val serverTimeProvider: ServerTimeProvider,
    private val tradingSignalDealsRepository: ClosingDealsRepository,
) {

    companion object {
        // Extra time a deal stays in the closing list after it has finished.
        private val gracePeriodMillis =
            3.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    }

    val closingDealsFlow: StateFlow<List<BinDeal>> = tradingSignalDealsRepository.closingDealsFlow

    fun addDeals(deals: List<BinDeal>) {
        tradingSignalDealsRepository.addClosingDeals(deals)
        scheduleCleanupJob()
    }

    // Cancels the pending cleanup and sweeps each time the earliest remaining deal has expired.
    private fun scheduleCleanupJob() {
        scope.coroutineContext.cancel()

        scope.launch {
            // The list is re-read on every pass, so deals added or removed in the meantime are
            // taken into account.
            while (tradingSignalDealsRepository.closingDeals.isNotEmpty()) {
                delay(timeUntilNextExpiry())

                removeExpiredDeals()
            }
        }
    }

    private fun timeUntilNextExpiry(): Long {
        val earliestFuture = tradingSignalDealsRepository.closingDeals.minBy { deal ->
            deal.finishedAt
        }

        // Example: finishedAt 10_000 ms and server time 11_000 ms give an expiry of 13_000 and a
        // 2_000 ms wait; an expiry already past is clamped to zero, so the sweep runs at once.
        return (expiryMillis(earliestFuture) - serverTimeProvider.getServerTimeMs())
            .coerceAtLeast(0L)
    }

    private fun removeExpiredDeals() {
        val currentTime = serverTimeProvider.getServerTimeMs()
        val currentlyExpiredDeals = tradingSignalDealsRepository.closingDeals.filter { deal ->
            expiryMillis(deal) <= currentTime
        }

        tradingSignalDealsRepository.removeClosingDeals(currentlyExpiredDeals)
    }

    private fun expiryMillis(deal: Deal): Long {
        // A deal without finishedAt counts as finished at epoch zero, so it is removed on the
        // first sweep.
        val finishedAtMillis = deal.finishedAt?.time ?: 0L
        return finishedAtMillis + gracePeriodMillis
    }
}
