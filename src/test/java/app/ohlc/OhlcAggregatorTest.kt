/*
 * Tests OhlcAggregator. Quotes within one minute fold into a single candle, and a quote past that
 * minute starts the next one. Loaded history is stored exactly as given, while frame listeners
 * receive a series with the gaps filled.
 */
package app.ohlc

import com.mimenex.trading.data.types.RealtimeQuote
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** Live quotes fold into the current candle of each time frame; loaded history joins the stored candles. */
class OhlcAggregatorTest {
    private val frame = CandleTimeFrame.ONE_MINUTE

    /**
     * Time is given in seconds and turned into a Date in milliseconds.
     */
    private fun quote(seconds: Long, rate: Double) = RealtimeQuote("EURUSD", rate, Date(seconds * 1000), 5, null, null)

    @Test
    fun liveQuotesUpdateTheCandleOfTheirMinuteAndStartTheNextOne() {
        val aggregator = OhlcAggregator("EURUSD")
        aggregator.onQuote(quote(61, 1.0))
        aggregator.onQuote(quote(62, 3.0))
        aggregator.onQuote(quote(63, 2.0))
        aggregator.onQuote(quote(121, 4.0))

        val candles = aggregator.getQuotes(frame)
        assertEquals(2, candles.size)
        with(candles[0]) {
            // Open is the first quote (1.0), high 3.0, low 1.0, and close is the last quote (2.0).
            assertEquals(listOf(1.0, 3.0, 1.0, 2.0), listOf(open, high, low, close))
            // Quotes at 61–63 s land in the candle stamped 120_000 ms, so a candle is stamped with
            // its minute's end; the quote at 121 s opens the candle stamped 180_000.
            assertEquals(120_000L, createdAt.time)
        }
        assertEquals(180_000L, candles[1].createdAt.time)
        assertEquals(4.0, candles[1].open, 0.0)
    }

    @Test
    fun loadedCandlesAreStoredAndGapsAreFilledWithThePreviousClose() {
        val aggregator = OhlcAggregator("EURUSD")
        val published = mutableListOf<OhlcQuote>()
        aggregator.addFrameListener { _, _, quotes -> published += quotes }
        aggregator.addLoadedQuotes(
            listOf(OhlcQuote(Date(60_000), 1.0, 2.0, 0.5, 1.5), OhlcQuote(Date(180_000), 1.5, 1.6, 1.4, 1.6)),
            frame,
        )

        assertEquals(listOf(60_000L, 180_000L), aggregator.getQuotes(frame).map { it.createdAt.time })
        // Listeners also get the missing 120_000 minute, while getQuotes keeps only the two loaded
        // candles.
        assertEquals(listOf(60_000L, 120_000L, 180_000L), published.map { it.createdAt.time })
        // The filled candle closes at 1.5, the previous candle's close.
        assertEquals(1.5, published[1].close, 0.0)
    }
}
