/*
 * Turns the repository's stream of active deal uuids into a stream of the matching BIN deals from
 * the deals manager. While the latest uuid list is non-empty, it is re-emitted every 250 ms so the
 * lookup repeats. transformLatest cancels that loop when a newer list arrives, and an empty list
 * is emitted once.
 */
package app.alvevo

import deals.DealsManager
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.milliseconds

class TradingSignalDeals(
    tradingSignalDealsRepository: DealUuidsRepository,
    private val dealsManager: DealsManager
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    val activeDeals: Flow<List<BinDeal>> =
        tradingSignalDealsRepository.activeDealUuidsFlow
            .transformLatest { activeDealUuids ->
                // Re-emit the same uuids periodically while any are active, so the deals get looked up again
                emit(activeDealUuids)
                // This loop stops only when a newer uuid list or the collector cancels it.
                while (activeDealUuids.isNotEmpty()) {
                    delay(DEBOUNCE_DELAY)
                    emit(activeDealUuids)
                }
            }
            .map { activeDealUuids -> findActiveAlveVo(activeDealUuids) }

    private fun findActiveAlveVo(activeDealUuids: List<String>): List<BinDeal> {
        // Each deal is checked against the uuid list, so uuids with no matching deal add nothing
        // to the result.
        return dealsManager.getDeals<BinDeal>(TradingType.BIN)
            .filter { it.uuid in activeDealUuids }
    }

    companion object {
        private val DEBOUNCE_DELAY = 250.milliseconds
    }
}
