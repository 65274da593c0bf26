package app.ohlc

import WelroVo.ConcurrencyProvider
import WelroVo.concurrency
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Executor
import chart.series.QuoteSeriesStore
import app.ohlc.CandleTimeFrame

/**
 * Manages OHLC subscriptions with fixed concurrency:
 * - Keeps a list of all active subscriptions with the most recent ones at the highest position.
 * - Ensures that when the [ConcurrencyProvider.concurrency] limit is exceeded, the earliest subscription
 * is removed.
 */
class OhlcSubscriptionManager(
    private val welroVo: ConcurrencyProvider,
	private val quotesDataManager: MarketDataCache,
    private val daemonExecutor: Executor
) {
    private val recentRics = LinkedList<String>()
    private val seriesByRic = mutableMapOf<String, QuoteSeriesStore>()

	/** Stops the subscription for the specified [ric] and removes it from the list. */
	private fun evictRic(ric: String) {
		// Bound references to the same function on the same receiver compare equal, so this
		// removes the listener added in createSeries.
		quotesDataManager.removeCandlesListener(ric, this::onOhlcQuotesChanged)
		seriesByRic.remove(ric)?.let { series ->
			daemonExecutor.execute(series::clearAll)
		}
	    recentRics.remove(ric)
    }

	/**
	 * Creates a series store with all time frames for the given [ric] and subscribes to the loader.
	 */
	private fun createSeries(ric: String): QuoteSeriesStore {
		return QuoteSeriesStore(daemonExecutor).apply {
			CandleTimeFrame.entries.forEach { timeFrame ->
				quotesDataManager.getCandles(ric, timeFrame)?.let { initialQuotes ->
					addQuotes(initialQuotes, timeFrame)
				}
			}
			quotesDataManager.addCandlesListener(ric, this@OhlcSubscriptionManager::onOhlcQuotesChanged)
		}
	}

	private fun onOhlcQuotesChanged(ric: String, timeFrame: CandleTimeFrame, ohlcQuoteList: List<OhlcQuote>) {
		seriesByRic.getValue(ric).addQuotes(ohlcQuoteList, timeFrame)
	}

	/**
	 * Subscribes to the specified [ric]. If the subscription already exists, it is moved to
	 * the highest position. If the maximum number of active subscriptions is exceeded, the
	 * earliest subscription is removed.
	 * @param ric The identifier of the subscription.
	 */
	fun subscribe(ric: String) {
		// An existing ric keeps its series and is only moved to the most recent end.
		if (recentRics.contains(ric)) {
			recentRics.remove(ric)
		} else
			seriesByRic[ric] = createSeries(ric)
		recentRics.add(ric)
		// At most one ric is evicted per call; with concurrency 2, subscribing A, B, C evicts A.
		if (recentRics.size > welroVo.concurrency) {
			val earliestRic = recentRics.first
			evictRic(earliestRic)
		}
	}

	fun hasValues(ric: String, timeFrame: CandleTimeFrame): Boolean =
		seriesByRic[ric]?.getSeries(timeFrame)?.hasValues ?: false

	/**
	 * Throws NoSuchElementException for a ric that is not subscribed, unlike hasValues.
	 */
	fun getSeries(ric: String, timeFrame: CandleTimeFrame): OhlcDataSeries<Date, Double> =
		seriesByRic.getValue(ric).getSeries(timeFrame)

	fun unsubscribeAll() {
		// Keys are copied first because evictRic removes entries from seriesByRic during the loop.
		seriesByRic.keys.toList().forEach { evictRic(it) }
	}
}
