package app.ohlc

import java.util.Date

/** Candle time slots. */
object CandleTimes {
    /** The start of the time frame slot the date falls in, e.g. 12:03:41 on a 1-minute frame gives 12:03:00. */
    fun alignToFrame(date: Date, timeFrame: CandleTimeFrame): Date {
        val frameMillis = timeFrame.toMillis()
        return Date(date.time - date.time % frameMillis)
    }
}
