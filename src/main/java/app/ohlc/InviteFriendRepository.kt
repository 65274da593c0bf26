/*
 * Keeps one OhlcAggregator per ric, fed with realtime quotes from the socket subscription and with
 * historical candles fetched over the REST api, and lets callers attach quote, candle and
 * precision listeners per ric. Adding a quote or candle listener creates the aggregator if needed
 * and subscribes the ric, while removing one unsubscribes the ric and drops its aggregator once
 * the aggregator reports no listeners. Connection events drive the shared subscribedRics set: a
 * connect resubscribes every ric that still has an aggregator, and a disconnect or error clears
 * candle frames and forgets the subscriptions. Candle requests are rounded to block starts,
 * deduplicated per aggregator and retried through RetryCallback, and errors go to one optional
 * ErrorListener.
 */
package app.ohlc

import app.network.api.ApiCallback
import app.network.api.ApiErrorResponse
import api.requireBody
import com.mimenex.trading.data.rest.api.response.CandlesResponse
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.RealtimeQuote
import realtime.connection.ConnectionListener
import app.datetime.DateUtils2
import java.net.SocketTimeoutException
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import network.ApiServices
import realtime.SocketCallback
import retrofit2.Call
import retrofit2.Response
import app.core2.ServerTimeProvider
import app.socket.QuoteSubscription
import websocket.ConnectionStrategy

class MarketDataCache(
  private val serverTimeProvider: ServerTimeProvider,
  private val apiServiceProvider: ApiServices,
  private val appSocketConnection: QuoteSubscription,
) {

  /** listener that is dispatching the realtime quote callbacks **/
  fun interface QuoteListener {
    /**
     * this method is called whenever any quote is received for the subscribed asset/currencies.
     * @param ric   asset ric identifier
     */
    fun onQuote(ric: String, quoteData: QuoteData)
  }

  /** listener that is dispatching the candles data **/
  fun interface CandlesListener {

    /**
     * this method is called whenever historical time frame data of candles are received
     * @param ric asset ric identifier
     * @param timeFrame    candle time frame
     * @param ohlcQuoteList      candles list
     */
    fun onCandles(
      ric: String,
      timeFrame: CandleTimeFrame,
      ohlcQuoteList: List<OhlcQuote>
    )
  }

  /** listener that is dispatching asset precision callback **/
  interface PrecisionListener {
    /**
     * this method is called when precision is received for the
     * requested asset/currency
     * @param ric asset ric identifier
     * @param precision precision value
     */
    fun onPrecision(ric: String, precision: Int)
  }

  /**
   * the listener for receiving errors of the quote subscription and of the candle requests.
   */
  interface ErrorListener {

    /** this method is called when a candles request fails with an exception. */
    fun onFailure(t: Throwable?)

    /**
     * this method is called when error details are received from the quote socket
     * or a candles request returns an api error.
     * @param errors list of error details.
     */
    fun onErrors(errors: List<com.mimenex.trading.data.types.Error>?)
  }

  /**
   * Single error receiver; errors that arrive while it is null are dropped.
   */
  private var listener: MarketDataCache.ErrorListener? = null
  /**
   * An entry that outlives its socket subscription is how resubscribeAll knows which rics to
   * restore after a reconnect.
   */
  private val symbolStates = mutableMapOf<String, OhlcAggregator>()
  /**
   * Rics subscribed on the socket, used by subscribe to avoid sending a duplicate subscription;
   * also the monitor for the synchronized candle reads.
   */
  private val subscribedRics = mutableSetOf<String>()

  private val quoteListener = object : SocketCallback<RealtimeQuote> {

    override fun onErrors(errors: List<Error>?) {
      dispatchErrors(errors)
    }

    override fun onData(data: RealtimeQuote) {
      dispatchQuote(data)
    }

    // Without this entry dispatchQuote would drop this ric's quotes, because it only forwards to
    // an existing aggregator; an existing aggregator and its listeners are kept.
    override fun onRicReceived(ric: String) {
      // If ric was first quote in prices, symbolStates contains no agg for this ric
      if (!symbolStates.containsKey(ric)) symbolStates[ric] = OhlcAggregator(ric)
    }
  }

  private val socketListener = object : ConnectionListener {
    // After a disconnect, error or reconnect subscribedRics is empty, so this sends a fresh
    // subscription for every ric that still has an aggregator.
    override fun onConnected(connectionStrategy: ConnectionStrategy) {
      resubscribeAll()
    }

    // Drops the candle frames of each subscribed ric and forgets the subscriptions, but keeps
    // aggregators and listeners for resubscribeAll.
    override fun onDisconnected(code: Int, reason: String) {
      resetSubscriptions()
    }

    override fun onError(throwable: Throwable) {
      resetSubscriptions()
    }

    // Unlike a disconnect or error, this forgets subscriptions but keeps the candle frames.
    override fun onReconnect() {
      subscribedRics.clear()
    }
  }

  init {
    // Registered at construction, so quotes and connection events reach this cache from the start.
    appSocketConnection.addListener(quoteListener)
    appSocketConnection.addListener(socketListener)
  }

  private fun dispatchQuote(quote: RealtimeQuote) { symbolStates[quote.ric]?.onQuote(quote) }

  private fun dispatchErrors(errors: List<Error>?) { listener?.onErrors(errors) }

  private fun dispatchError(error: Throwable) { listener?.onFailure(error) }

  private fun resubscribeAll() {
    for (ric in symbolStates.keys) subscribe(ric)
  }

  fun addQuoteListener(ric: String, listener: QuoteListener) {
    // Reuses an existing aggregator so listeners already attached to the same ric are kept.
    symbolStates[ric] = symbolStates[ric] ?: OhlcAggregator(ric)
    symbolStates[ric]!!.addQuoteListener(listener)
    subscribe(ric)
  }

  fun setErrorListener(listener: MarketDataCache.ErrorListener) {
    this.listener = listener
  }

  fun clearErrorListener() {
    listener = null
  }

  /**
   * Unlike the quote and candle variants, this does not subscribe the ric.
   */
  fun addPrecisionListener(ric: String, listener: PrecisionListener) {
    symbolStates[ric] = symbolStates[ric] ?: OhlcAggregator(ric)
    symbolStates[ric]!!.addPrecisionListener(listener)
  }

  fun addCandlesListener(ric: String, listener: CandlesListener) {
    symbolStates[ric] = symbolStates[ric] ?: OhlcAggregator(ric)
    symbolStates[ric]!!.addFrameListener(listener)
    subscribe(ric)
  }

  fun getLatestCandle(ric: String, timeFrame: CandleTimeFrame): OhlcQuote? {
    // Uses the same monitor as getCandleCount and getCandle.
    synchronized(subscribedRics) {
      return symbolStates[ric]?.getLastQuote(timeFrame)
    }
  }

  fun getCandleCount(ric: String, timeFrame: CandleTimeFrame): Int {
    synchronized(subscribedRics) {
      val candlesList = symbolStates[ric]?.getQuotes(timeFrame)
      return candlesList?.size ?: 0
    }
  }

  /**
   * Returns the aggregator's precision, or null when the ric has no aggregator.
   */
  fun getQueuedRequests(ric: String): Int? = symbolStates[ric]?.getPrecision()

  fun getCandles(ric: String, timeFrame: CandleTimeFrame): List<OhlcQuote>? {
    return symbolStates[ric]?.getQuotes(timeFrame)
  }

  fun getCandle(ric: String, timeFrame: CandleTimeFrame, idx: Int): OhlcQuote? {
    synchronized(subscribedRics) {
      val candlesList = symbolStates[ric]?.getQuotes(timeFrame)
      // An idx outside the list, negative included, yields null instead of throwing.
      if (candlesList != null && idx in candlesList.indices) {
        return OhlcQuote(candlesList[idx])
      } else {
        return null
      }
    }
  }

  /**
   * Each collector attaches its own listener, which subscribes the ric; cancelling the collection
   * removes it and can unsubscribe the ric. trySend never suspends the socket callback, so a quote
   * that does not fit the channel buffer is dropped.
   */
  fun quoteFlow(assetRic: String): Flow<QuoteData> = callbackFlow {
    val listener = QuoteListener { _, quote -> trySend(quote) }
    addQuoteListener(assetRic, listener)
    awaitClose {
      removeQuoteListener(assetRic, listener)
    }
  }

  /**
   * Nothing is fetched while the socket is down, when the ric has no aggregator, when the rounded
   * block starts after server time, or when that block was already requested for this time frame.
   */
  fun requestCandlesIfNeeded(ric: String, date: Date, timeFrame: CandleTimeFrame) {
    if (!appSocketConnection.isConnected) return
    val aggregator = symbolStates[ric] ?: return
    // Every date inside one block maps to the same start, which is what hasRequestedDate compares
    // against.
    val requestDate = roundToBlockStart(date, timeFrame)
    if (requestDate.time > serverTimeProvider.serverTimeMs) return
    if (aggregator.hasRequestedDate(requestDate, timeFrame)) return
    fetchCandles(ric, requestDate, timeFrame)
  }


  fun removeQuoteListener(ric: String, listener: QuoteListener) {
    symbolStates[ric]?.removeQuoteListener(listener)
    // Unsubscribing also removes the aggregator, discarding its candles and any precision
    // listeners still attached.
    unsubscribeIfIdle(ric)
  }

  fun removePrecisionListener(ric: String, listener: PrecisionListener) {
    symbolStates[ric]?.removePrecisionListener(listener)
  }

  fun removeCandlesListener(ric: String, listener: CandlesListener) {
    symbolStates[ric]?.removeFrameListener(listener)
    unsubscribeIfIdle(ric)
  }

  fun subscribe(ric: String) {
    // A ric subscribed here without an aggregator is not restored by resubscribeAll, which walks
    // symbolStates.
    if (ric !in subscribedRics) {
      appSocketConnection.subscribeRic(ric)
      subscribedRics.add(ric)
    }
  }

  private fun unsubscribeRic(ric: String) {
    if (ric in subscribedRics) {
      subscribedRics.remove(ric)
      appSocketConnection.unsubscribeRic(ric)
      symbolStates.remove(ric)
    }
  }

  private fun unsubscribeIfIdle(ric: String) {
    if (symbolStates[ric]?.hasNoListeners() == true) {
      unsubscribeRic(ric)
    }
  }

  private fun fetchCandles(
    ric: String,
    fixDate: Date,
    timeFrame: CandleTimeFrame,
    requestNumber: Int = 0
  ) {
    val call = createCandlesCall(ric, fixDate, timeFrame)
    val callback = RetryCallback(ric, fixDate, timeFrame, requestNumber)
    // Marked before the call is enqueued, so a second request for the same block is ignored while
    // this one is in flight; failures remove the mark.
    symbolStates[ric]?.addRequestedDate(fixDate, timeFrame)
    call.enqueue(callback)
  }

  private fun resetSubscriptions() {
    // Walks subscribedRics before clearing it, so only rics subscribed at that moment lose their
    // frames.
    for (ric in subscribedRics) clearTimeFrames(ric)
    subscribedRics.clear()
  }

  private fun clearTimeFrames(ric: String) {
    for (timeFrame in CandleTimeFrame.values()) {
      symbolStates[ric]?.clearTimeFrame(timeFrame)
    }
  }

  private fun createCandlesCall(
    ric: String,
    fixDate: Date,
    timeFrame: CandleTimeFrame
  ): Call<CandlesResponse> {
    val api = apiServiceProvider.authorizedApiService
    val dateString = DateUtils2.createUtcFormat().format(fixDate)
    return api.getCandles(ric, dateString, timeFrame.getCandleWidthInSeconds()) as Call<CandlesResponse>
  }

  private inner class RetryCallback(
    private val ric: String,
    private val fixDate: Date,
    private val timeFrame: CandleTimeFrame,
    private val requestNumber: Int
  ) : ApiCallback<CandlesResponse> {

    // retries a failed request at most five times
    private fun retryFetch(ric: String, timeFrame: CandleTimeFrame, fixDate: Date) {
      // requestNumber starts at 0 and each retry passes requestNumber + 1, so one request leads to
      // at most six calls: the first plus five retries.
      if (requestNumber < 5) fetchCandles(ric, fixDate, timeFrame, requestNumber + 1)
    }

    override fun onResponse(call: Call<CandlesResponse>, response: Response<CandlesResponse>) {
      if (call.isCanceled) return
      // An empty data list stores nothing, yet the date stays marked as requested, so that block
      // is not requested again.
      response.requireBody().data.takeIf { it.isNotEmpty() }?.let {
        symbolStates[ric]?.addLoadedQuotes(it, timeFrame)
      }
    }

    override fun onFailure(call: Call<CandlesResponse>, t: Throwable) {
      // The mark is removed even for cancelled calls, so a later requestCandlesIfNeeded can fetch
      // the block again.
      symbolStates[ric]?.removeRequestedDate(fixDate, timeFrame)
      if (call.isCanceled) return
      // The exact class is compared, so subclasses of SocketTimeoutException are not retried; the
      // error is dispatched whether or not a retry starts.
      if (SocketTimeoutException::class.java == t.javaClass) retryFetch(ric, timeFrame, fixDate)
      dispatchError(t)
    }

    override fun onApiResponse(apiErrorResponse: ApiErrorResponse<CandlesResponse>) {
      symbolStates[ric]?.removeRequestedDate(fixDate, timeFrame)
      // The listener receives null, not the details from apiErrorResponse, and a retry follows
      // while the limit allows.
      dispatchErrors(null)
      retryFetch(ric, timeFrame, fixDate)
    }
  }

  companion object {
    /**
     * Drops the remainder after the last block boundary: with a block size of 3,600,000 ms and
     * date.time 7,265,000, the remainder 65,000 gives 7,200,000.
     */
    fun roundToBlockStart(date: Date, timeFrame: CandleTimeFrame): Date {
      val blockSize = timeFrame.getBlockSizeInMillis()
      return Date(date.time - (date.time.rem(blockSize)))
    }
  }
}
