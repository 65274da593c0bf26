/*
 * Enumerates candle widths, each paired with a block length stored in minutes and a label for
 * analytics. The accessors convert the width to milliseconds or whole seconds, and the block
 * length to milliseconds.
 */
package app.ohlc

import java.util.concurrent.TimeUnit

enum class CandleTimeFrame constructor(
    private val candleWidthInMillis: Long,
    private val blockSizeInMinutes: Long,
    /**
     * String representation of this time frame used for analytics.
     */
    public val analyticsName: String
) {
    ONE_SECOND(1_000, TimeUnit.MINUTES.toMinutes(15L), "1s"),
    FIVE_SECONDS(5_000, TimeUnit.MINUTES.toMinutes(60), "5s"),
    FIFTEEN_SECONDS(15_000, TimeUnit.MINUTES.toMinutes(4 * 60), "15s"),
    ONE_MINUTE(60_000, TimeUnit.DAYS.toMinutes(1), "1m"),
    FIVE_MINUTES(5 * 60_000, TimeUnit.DAYS.toMinutes(4), "5m"),
    FIFTEEN_FIVE_MINUTES(15 * 60_000, TimeUnit.DAYS.toMinutes(12), "15m"),
    THIRTY_MINUTES(30 * 60_000, TimeUnit.DAYS.toMinutes(24), "30m"),
    ONE_HOUR(60 * 60_000, TimeUnit.DAYS.toMinutes(2 * 24), "1h"),
    THREE_HOURS(3 * 60 * 60_000, TimeUnit.DAYS.toMinutes(6 * 24), "3h"),
    ONE_DAY(24 * 60 * 60_000, TimeUnit.DAYS.toMinutes(48 * 24), "1d");

    fun toMillis() = candleWidthInMillis

    /**
     * For example, FIVE_MINUTES has a block of 4 days, which is 5,760 minutes or 345,600,000 ms,
     * so one block spans 1,152 five-minute candles.
     */
    fun getBlockSizeInMillis() = TimeUnit.MINUTES.toMillis(blockSizeInMinutes)

    fun getCandleWidthInSeconds() = TimeUnit.MILLISECONDS.toSeconds(candleWidthInMillis)

    companion object {
        // This depends on declaration order: the last constant, ONE_DAY, is also the widest, so
        // reordering the constants changes this result.
        private val MAX_TIME_FRAME = values().last()
        fun getLargestTimeFrame(): CandleTimeFrame = MAX_TIME_FRAME
    }
}
