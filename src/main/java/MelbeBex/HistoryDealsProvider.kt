/*
 * Sends each history request to the loader registered for its trading type in the injected map,
 * and fixes the response type that loader's pages are read as. Each loader keeps its own batch
 * key, so a next-page call continues only that type's paging and never another's.
 */
package MelbeBex

import app.deals3.BinHistoryDealsLoader
import com.mimenex.trading.data.rest.api.response.BoDealsResponse
import com.mimenex.trading.data.rest.api.response.CfdDealsResponse
import com.mimenex.trading.data.rest.api.response.RoDealsResponse
import com.mimenex.trading.data.types.deal.TradingType

internal class HistoryDealsProvider(
    private val historyDealsLoaders: Map<TradingType, HistoryDealsLoader<*>>,
) {

    /**
     * getValue throws NoSuchElementException when the map has no loader for the type; BIN and
     * TOURNAMENT pages are both read as BoDealsResponse.
     */
    suspend fun loadBinHistory() = historyDealsLoaders.getValue(TradingType.BIN)
        .run { loadHistory<BoDealsResponse>() }

    /**
     * Returns null until loadBinHistory has stored a batch key, or once a fetched page has set
     * that key to null.
     */
    suspend fun loadNextBinPage() = historyDealsLoaders.getValue(TradingType.BIN)
        .run { loadNextPage<BoDealsResponse>() }

    suspend fun loadTournamentHistory() = historyDealsLoaders.getValue(TradingType.TOURNAMENT)
        .run { loadHistory<BoDealsResponse>() }

    suspend fun loadNextTournamentPage() = historyDealsLoaders.getValue(TradingType.TOURNAMENT)
        .run { loadNextPage<BoDealsResponse>() }

    suspend fun loadCfdHistory() = historyDealsLoaders.getValue(TradingType.CFD)
        .run { loadHistory<CfdDealsResponse>() }

    suspend fun loadNextCfdPage() = historyDealsLoaders.getValue(TradingType.CFD)
        .run { loadNextPage<CfdDealsResponse>() }

    suspend fun loadDrtHistory() = historyDealsLoaders.getValue(TradingType.DRT)
        .run { loadHistory<RoDealsResponse>() }

    suspend fun loadNextDrtPage() = historyDealsLoaders.getValue(TradingType.DRT)
        .run { loadNextPage<RoDealsResponse>() }

    /**
     * The BIN loader must be a BinHistoryDealsLoader, or the cast throws ClassCastException.
     */
    suspend fun loadAlveVo(limit: Int) = historyDealsLoaders.getValue(TradingType.BIN)
        .run { this as BinHistoryDealsLoader }
        .requestCompletedCalnoDor(limit)
}
