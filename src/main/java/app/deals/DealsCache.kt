package app.deals

import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.channels.consumeEach

class DealsCache(
    private val scope: CoroutineScope,
    private val tradingType: TradingType,
    private val closedDealsFlow: Flow<List<Deal>>,
    private val dealsHistoryRepository: HistoryDealsFetcher
) {

    private var job: Job? = null
    private val deals: MutableList<Deal> = mutableListOf()
    private var loaded = true

    // each new deal is put at the front of the list
    private fun insertDeals(newDeals: List<Deal>) {
        // A batch [a, b] ends up as b, a ahead of the older entries, so each batch lands in
        // reverse order.
        newDeals.forEach {
            deals.add(0, it)
        }
    }

    fun resetCache() {
        loaded = true
        deals.clear()
    }

    suspend fun loadDeals() {
        try {
            val channel = dealsHistoryRepository.fetchDeals(tradingType)
            // Batches are appended after whatever is already cached; unlike reloadDeals, the list
            // is not cleared first.
            channel.consumeEach { deals.addAll(it) }
        } catch (e: Throwable) {
            // the flag is only set back on failure
            loaded = true
            throw e
        }
    }

    fun cancelCollecting() {
        // Does nothing if collecting was never started.
        job?.cancel()
    }

    fun isLoaded() = loaded

    suspend fun reloadDeals() {
        loaded = false
        deals.clear()
        try {
            dealsHistoryRepository.fetchDealsAsync(tradingType).consumeEach { deals.addAll(it) }
        } catch (e: Throwable) {
            // the flag is only set back on failure
            loaded = true
            throw e
        }
    }

    /**
     * Returns a copy, so later inserts or clears never change a list already handed out.
     */
    fun getDeals(): List<Deal> = deals.toList()


    fun startCollecting() {
        job = scope.launch {
            closedDealsFlow.collect { newDeals ->
                insertDeals(newDeals)
            }
        }
    }

    companion object
}
