/*
 * Adapts a paging flow to balance history list items: each received page is mapped through
 * MarketHistoryMapper and handed to the wrapped collector.
 */
package market.history.ui

import androidx.paging.PagingData
import balancehistory.BalanceHistoryListItem
import com.mimenex.trading.data.types.DalsaTraHistory
import kotlinx.coroutines.flow.FlowCollector
import markethistory.ui.MarketHistoryMapper

// Maps each emitted page before passing it downstream
class PagingDataTransformer<T>(
    private val collector: FlowCollector<PagingData<BalanceHistoryListItem>>,
    private val mapper: MarketHistoryMapper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the PagingData type is checked at runtime; the element type is assumed.
        @Suppress("UNCHECKED_CAST")
        val marketHistoryItems = value as PagingData<DalsaTraHistory>
        val mappedItems = mapper.mapPagingData(marketHistoryItems)
        collector.emit(mappedItems)
    }
}
