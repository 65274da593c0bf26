/*
 * Keeps, for one instrument identified by ric, a time-ordered candle list and a set of requested
 * dates for every CandleTimeFrame, and fans changes out to three listener sets. Live ticks enter
 * through onQuote, which reports precision changes, extends or updates the newest candle of every
 * frame and publishes the latest tick. Loaded history enters through addLoadedQuotes, which finds
 * its place with a binary search, walks the affected time slots in mergeQuotes and stores only the
 * loaded candles that had no stored match. Callers manage requested dates through the add, has and
 * remove methods; addLoadedQuotes drops one only when a load yields an empty plan. None of the
 * state is synchronized.
 */
package app.ohlc

import app.ohlc.MarketDataCache.CandlesListener
import app.ohlc.MarketDataCache.PrecisionListener
import app.ohlc.MarketDataCache.QuoteListener
import com.mimenex.trading.data.types.RealtimeQuote
import java.util.Date
import kotlin.math.abs

class OhlcAggregator(
    private val ric: String,
) {

    /**
     * Null until the first tick; afterwards the precision of the most recent tick.
     */
    private var precision: Int? = null
    /**
     * Newest tick by createdAt, used only to keep older ticks from reaching quote listeners.
     */
    private var lastQuote: QuoteData? = null

    private val requestedDates = mutableMapOf<CandleTimeFrame, MutableSet<Date>>()
    /**
     * Each list stays in ascending createdAt order: live ticks append at the end and merges
     * re-sort the whole list.
     */
    private val quotesByFrame = mutableMapOf<CandleTimeFrame, MutableList<OhlcQuote>>()
    private val precisionListeners = mutableSetOf<PrecisionListener>()
    private val frameListeners = mutableSetOf<CandlesListener>()
    private val quoteListeners = mutableSetOf<QuoteListener>()

    /**
     * Seeds every time frame with empty containers, so the getValue lookups elsewhere never throw
     * for a CandleTimeFrame entry.
     */
    init {
        CandleTimeFrame.entries.forEach { timeFrame ->
            requestedDates[timeFrame] = mutableSetOf()
            quotesByFrame[timeFrame] = mutableListOf()
        }
    }

    fun onQuote(realtimeQuote: RealtimeQuote) {
        val precision = realtimeQuote.precision
        // True on the first tick and whenever the precision differs, so precision listeners also
        // receive the initial value.
        if (this.precision == null || precision != this.precision) {
            this.precision = realtimeQuote.precision
            notifyPrecisionChanged(precision)
        }

        // Every frame sees every tick, even one older than lastQuote, and each frame notifies its
        // candle listeners once.
        quotesByFrame.forEach { (timeFrame, quotes) ->
            updateFrame(realtimeQuote, timeFrame, quotes)
        }

        // A tick with an equal timestamp still replaces lastQuote; only strictly older ticks are
        // not published.
        if (lastQuote == null || lastQuote!!.createdAt.time <= realtimeQuote.createdAt.time) {
            lastQuote = QuoteData(realtimeQuote)
            notifyQuoteListeners(lastQuote!!)
        }
    }

    fun addLoadedQuotes(loadedQuotes: List<OhlcQuote>, timeFrame: CandleTimeFrame) {
        if (loadedQuotes.isEmpty()) return

        val firstQuote = loadedQuotes.first()
        val insertionIndex = getInsertionIndex(firstQuote, timeFrame)
        val (quotesForPublish, quotesForMerge) = computeMergePlan(
            loadedQuotes = loadedQuotes,
            insertionIndex = insertionIndex,
            timeFrame = timeFrame,
        )

        // An empty plan means the merge range was empty, for example when the last loaded candle
        // is earlier than the computed start time; the pending request for that date is then
        // dropped.
        if (quotesForPublish.isEmpty() && quotesForMerge.isEmpty()) {
            removeRequestedDate(loadedQuotes.first().createdAt, timeFrame)
            return
        }

        // Matched stored candles were already merged in place, so only unmatched loaded candles
        // are added before re-sorting by time.
        quotesByFrame[timeFrame] = (quotesByFrame[timeFrame].orEmpty() + quotesForMerge)
            .sortedWith(OhlcTimeComparator<OhlcQuote>())
            .toMutableList()

        // Listeners receive merged, new and filler candles; fillers are published but never
        // stored.
        notifyFrameListeners(quotesForPublish, timeFrame)
    }

    fun addRequestedDate(date: Date, timeFrame: CandleTimeFrame) {
        requestedDates.getValue(timeFrame).add(date)
    }

    fun removeRequestedDate(date: Date, timeFrame: CandleTimeFrame) {
        requestedDates.getValue(timeFrame).remove(date)
    }

    fun hasRequestedDate(date: Date, timeFrame: CandleTimeFrame): Boolean {
        return requestedDates.getValue(timeFrame).contains(date)
    }

    fun getQuotes(timeFrame: CandleTimeFrame): List<OhlcQuote> {
        return quotesByFrame.getValue(timeFrame).toList()
    }

    fun clearTimeFrame(timeFrame: CandleTimeFrame) {
        requestedDates.getValue(timeFrame).clear()
        quotesByFrame.getValue(timeFrame).clear()
    }

    /**
     * Returns a new OhlcQuote built from the newest stored candle, or null when the frame is
     * empty.
     */
    fun getLastQuote(timeFrame: CandleTimeFrame): OhlcQuote? = quotesByFrame.getValue(timeFrame).lastOrNull()?.let(::OhlcQuote)

    fun getPrecision(): Int? = precision

    /**
     * Precision listeners are not counted.
     */
    fun hasNoListeners(): Boolean = frameListeners.isEmpty() && quoteListeners.isEmpty()

    fun addFrameListener(listener: CandlesListener) {
        frameListeners.add(listener)
    }

    fun removeFrameListener(listener: CandlesListener) {
        frameListeners.remove(listener)
    }

    fun addQuoteListener(listener: QuoteListener) {
        quoteListeners.add(listener)
    }

    fun removeQuoteListener(listener: QuoteListener) {
        quoteListeners.remove(listener)
    }

    fun addPrecisionListener(listener: PrecisionListener) {
        precisionListeners.add(listener)
    }

    fun removePrecisionListener(listener: PrecisionListener) {
        precisionListeners.remove(listener)
    }

    private fun updateFrame(
        realtimeQuote: RealtimeQuote,
        timeFrame: CandleTimeFrame,
        quotes: MutableList<OhlcQuote>,
    ) {
        val lastQuote = quotes.lastOrNull()
        // A new candle at the frame-aligned open is appended when the list is empty or isNotAfter
        // reports false for the tick time; otherwise the newest candle absorbs the rate.
        if (lastQuote == null || !lastQuote.isNotAfter(realtimeQuote.createdAt)) {
            quotes.add(createQuote(realtimeQuote, timeFrame))
        } else {
            lastQuote.update(realtimeQuote.rate)
        }
        // Only the touched newest candle is published, not the whole list.
        notifyFrameListeners(listOf(quotes.last()), timeFrame)
    }

    private fun getInsertionIndex(firstOhlcQuote: OhlcQuote, timeFrame: CandleTimeFrame): Int {
        val quotes = getQuotes(timeFrame)
        if (quotes.isEmpty()) return 0
        // binarySearch returns i on a hit and -(insertion point)-1 on a miss; for stored times 10,
        // 20, 30 a target of 20 gives 1+1=2, and 25 gives abs(-3+1)=2, so a hit points just past
        // the matching candle.
        return abs(quotes.binarySearch { compareByTime(firstOhlcQuote, it) } + 1)
    }

    private fun computeMergePlan(
        loadedQuotes: List<OhlcQuote>,
        insertionIndex: Int,
        timeFrame: CandleTimeFrame,
    ): Pair<List<OhlcQuote>, List<OhlcQuote>> {
        val timeFrameMillis = timeFrame.toMillis()
        // The walk starts one frame after the aligned open of the first loaded candle.
        val startTime = CandleTimes.alignToFrame(loadedQuotes.first().createdAt, timeFrame).time + timeFrameMillis
        val lastQuote = getLastQuote(timeFrame)
        // When stored candles reach past the start, the walk stops at one block past the aligned
        // start or at the newest stored candle, whichever is earlier; otherwise it runs to the
        // last loaded candle.
        val endTime = if (lastQuote != null && startTime < lastQuote.createdAt.time) {
            minOf(
                CandleTimes.alignToFrame(loadedQuotes.first().createdAt, timeFrame).time + timeFrame.getBlockSizeInMillis(),
                lastQuote.createdAt.time,
            )
        } else {
            loadedQuotes.last().createdAt.time
        }
        // An inclusive progression; an end before the start yields an empty range.
        val mergeRange = LongRange(startTime, endTime).step(timeFrameMillis)
        return mergeQuotes(
            insertionIndex = insertionIndex,
            mergeRange = mergeRange,
            loadedQuotes = loadedQuotes,
            frameQuotes = getQuotes(timeFrame),
        )
    }

    // Walks the range slot by slot: loaded candles are merged into existing ones or queued
    // for insertion, and slots without a loaded candle get a flat filler candle.
    private fun mergeQuotes(
        insertionIndex: Int,
        mergeRange: LongProgression,
        loadedQuotes: List<OhlcQuote>,
        frameQuotes: List<OhlcQuote>,
    ): Pair<List<OhlcQuote>, List<OhlcQuote>> {
        // Capacity hint only: start 0, end 300000 and step 60000 give six slots and a hint of
        // four, and the lists grow as needed.
        val estimatedCapacity = maxOf(0L, (mergeRange.last - mergeRange.first) / mergeRange.step - 1).toInt()
        val quotesForPublish = ArrayList<OhlcQuote>(estimatedCapacity)
        val quotesForMerge = ArrayList<OhlcQuote>(estimatedCapacity)

        if (!mergeRange.isEmpty()) {
            // frameIndex advances only when a stored candle matches the slot and loadedIndex only
            // when a loaded candle does, so both lists must be sorted by time.
            var frameIndex = insertionIndex
            var loadedIndex = 0
            var currentTime = mergeRange.first

            while (true) {
                val loadedQuote = loadedQuotes.getOrNull(loadedIndex)
                if (loadedQuote != null && loadedQuote.createdAt.time == currentTime) {
                    val frameQuote = frameQuotes.getOrNull(frameIndex)
                    if (frameQuote != null && frameQuote.createdAt.time == currentTime) {
                        // The stored candle is updated in place, so it needs no entry in the merge
                        // list.
                        frameQuote.merge(loadedQuote)
                        quotesForPublish.add(frameQuote)
                        frameIndex++
                    } else {
                        // An unmatched loaded candle is both published and queued for storage.
                        quotesForPublish.add(loadedQuote)
                        quotesForMerge.add(loadedQuote)
                    }

                    loadedIndex++
                } else {
                    quotesForPublish.add(
                        createFillerQuote(
                            currentTime = currentTime,
                            loadedIndex = loadedIndex,
                            insertionIndex = insertionIndex,
                            loadedQuotes = loadedQuotes,
                            frameQuotes = frameQuotes,
                        ),
                    )
                }

                // Testing against last before stepping ends the inclusive walk without stepping
                // past it.
                if (currentTime == mergeRange.last) break
                currentTime += mergeRange.step
            }
        }

        return quotesForPublish to quotesForMerge
    }

    // Builds a flat candle that carries the preceding close into an empty slot.
    private fun createFillerQuote(
        currentTime: Long,
        loadedIndex: Int,
        insertionIndex: Int,
        loadedQuotes: List<OhlcQuote>,
        frameQuotes: List<OhlcQuote>,
    ): OhlcQuote {
        return OhlcQuote(openDate = Date(currentTime)).apply {
            // At index 0 no loaded candle has been consumed, so the close comes from the first
            // loaded candle when history precedes all stored candles, from the stored candle at
            // the insertion index when one exists, and otherwise from the first loaded candle.
            when (loadedIndex) {
                0 -> {
                    when {
                        insertionIndex == 0 -> {
                            setAllRates(loadedQuotes[loadedIndex].close)
                        }

                        frameQuotes.size > insertionIndex -> {
                            setAllRates(frameQuotes[insertionIndex].close)
                        }

                        else -> {
                            setAllRates(loadedQuotes[loadedIndex].close)
                        }
                    }
                }

                else -> {
                    // Otherwise the close of the most recently consumed loaded candle is carried
                    // forward.
                    setAllRates(loadedQuotes[loadedIndex - 1].close)
                }
            }
        }
    }

    private fun notifyPrecisionChanged(precision: Int) {
        // Listeners are called synchronously in the set's insertion order, each given the ric.
        precisionListeners.forEach { it.onPrecision(ric, precision) }
    }

    private fun notifyQuoteListeners(quoteData: QuoteData) {
        quoteListeners.forEach { it.onQuote(ric, quoteData) }
    }

    private fun notifyFrameListeners(
        quotes: List<OhlcQuote>,
        timeFrame: CandleTimeFrame,
    ) {
        frameListeners.forEach { it.onCandles(ric, timeFrame, quotes) }
    }

    /**
     * The rate seeds the candle and its open date is the tick time mapped to the frame by
     * CandleTimes.openDateOf.
     */
    private fun createQuote(realtimeQuote: RealtimeQuote, timeFrame: CandleTimeFrame): OhlcQuote {
        return OhlcQuote(
            rate = realtimeQuote.rate,
            openDate = CandleTimes.openDateOf(realtimeQuote.createdAt, timeFrame),
        )
    }

    /**
     * Compares the element's time with the target's, the sign convention binarySearch expects.
     */
    private fun compareByTime(target: OhlcQuote, quote: OhlcQuote): Int = compareValuesBy(quote, target) { it.createdAt.time }

    /**
     * Every T must be an OhlcQuote at runtime, otherwise the cast throws ClassCastException.
     */
    class OhlcTimeComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(
            (a as OhlcQuote).time(),
            (b as OhlcQuote).time(),
        )
    }
}
