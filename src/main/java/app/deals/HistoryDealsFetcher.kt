/*
 * Fetches one batch of trading history for a chosen trading type and hands it back as a closed
 * channel of mapped deal lists. Both public methods pick a provider call by type on the IO
 * dispatcher, map the response through DealMapper in a private extension, offer the list to a
 * buffered channel and close it. The channel is returned only after closing, so a reader gets at
 * most one list and then reaches its end.
 */
package app.deals

import com.mimenex.trading.data.rest.api.response.BoDealsResponse
import com.mimenex.trading.data.rest.api.response.CfdDealsResponse
import com.mimenex.trading.data.rest.api.response.RoDealsResponse
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealMapper
import com.mimenex.trading.data.types.deal.TradingType
import MelbeBex.HistoryDealsProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext

class HistoryDealsFetcher internal constructor(
    private val historyDealsProxy: HistoryDealsProvider,
    private val dealMapper: DealMapper
) {

    companion object {}

    // Loads the page on the IO dispatcher, sends the mapped deals and closes the channel.
    suspend fun fetchDeals(tradingType: TradingType): Channel<List<Deal>> {
        // The buffer must hold the list until the caller reads it after return. With capacity 0
        // there is no receiver yet, so trySend would drop it. One send per call never fills three
        // slots.
        val result = Channel<List<Deal>>(3)
        withContext(Dispatchers.IO) {
            when (tradingType) {
                TradingType.BIN -> {
                    // A null page sends nothing, so the caller gets an empty, closed channel.
                    historyDealsProxy.loadNextBinPage()?.sendBoDeals(result)
                }

                TradingType.TOURNAMENT -> {
                    historyDealsProxy.loadNextTournamentPage()?.sendBoDeals(result)
                }

                TradingType.CFD -> {
                    historyDealsProxy.loadNextCfdPage()?.sendCfdDeals(result)
                }

                TradingType.DRT -> {
                    historyDealsProxy.loadNextDrtPage()?.sendRoDeals(result)
                }
            }
            // Closing after the send still lets buffered items be received. Iteration then ends
            // instead of waiting.
            result.close()
        }
        return result
    }

    // Loads the history on the IO dispatcher, sends the mapped deals and closes the channel.
    suspend fun fetchDealsAsync(tradingType: TradingType): Channel<List<Deal>> {
        val result = Channel<List<Deal>>(3)
        withContext(Dispatchers.IO) {
            when (tradingType) {
                TradingType.BIN -> {
                    // These history calls are used without a null check, unlike the page calls
                    // above.
                    historyDealsProxy.loadBinHistory().sendBoDeals(result)
                }

                TradingType.TOURNAMENT -> {
                    historyDealsProxy.loadTournamentHistory().sendBoDeals(result)
                }

                TradingType.CFD -> {
                    historyDealsProxy.loadCfdHistory().sendCfdDeals(result)
                }

                TradingType.DRT -> {
                    historyDealsProxy.loadDrtHistory().sendRoDeals(result)
                }
            }
            result.close()
        }
        return result
    }

    private fun CfdDealsResponse.sendCfdDeals(channel: SendChannel<in List<Deal>>) {
        // The trySend result is ignored. Given the buffer, it succeeds unless the channel is
        // already closed.
        channel.trySend(dealMapper.map(this.data.deals))
    }

    private fun BoDealsResponse.sendBoDeals(channel: SendChannel<in List<Deal>>) {
        channel.trySend(dealMapper.map(this.data.deals))
    }

    private fun RoDealsResponse.sendRoDeals(channel: SendChannel<in List<Deal>>) {
        channel.trySend(dealMapper.map(this.data.deals))
    }
}
