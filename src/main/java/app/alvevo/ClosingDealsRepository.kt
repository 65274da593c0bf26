/*
 * Holds two observable lists, the uuids of active deals and the deals being closed, each kept in a
 * MutableStateFlow and exposed both as a read-only StateFlow and as a property with a private
 * setter. Every mutation builds a new list and assigns it, so collectors see a fresh list on each
 * change.
 */
package app.alvevo

import delegates.stateFlowDelegate
import com.mimenex.trading.data.types.deal.BinDeal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClosingDealsRepository {
    private val activeDealUuidsState = MutableStateFlow<List<String>>(listOf())
    val activeDealUuidsFlow: StateFlow<List<String>> = activeDealUuidsState

    var activeDealUuids: List<String> by stateFlowDelegate(activeDealUuidsState)
        private set

    private val closingDealsState = MutableStateFlow<List<BinDeal>>(listOf())
    val closingDealsFlow: StateFlow<List<BinDeal>> = closingDealsState

    var closingDeals: List<BinDeal> by stateFlowDelegate(closingDealsState)
        private set

    fun addClosingDeals(deals: List<BinDeal>) {
        closingDeals += deals
    }

    fun removeClosingDeals(deals: List<BinDeal>) {
        // List minus drops every element equal to one in deals, so a deal added twice is removed
        // entirely in one call.
        closingDeals -= deals
    }

    fun addActiveDealUuid(uuid: String) {
        activeDealUuids += uuid
    }

    fun removeActiveDealUuids(uuids: List<String>) {
        activeDealUuids -= uuids
    }
}

/** The trading-signal deals store (active deal uuids and closing deals): [ClosingDealsRepository]. */
typealias TradingSignalDealsRepository = ClosingDealsRepository

/** The same store, read for its active deal uuids: [ClosingDealsRepository]. */
typealias DealUuidsRepository = ClosingDealsRepository
