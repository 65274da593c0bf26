package app.ohlc

import java.util.Date

/**
 * Candle time slots. A candle is stamped with the end of its slot ([OhlcQuote.isNotAfter] keeps
 * updating it until a quote comes after that time), and a time on a slot's end belongs to that slot.
 */
object CandleTimes {
    /** The start of the time frame slot the date falls in, e.g. 12:03:41 on a 1-minute frame gives 12:03:00. */
    fun alignToFrame(date: Date, timeFrame: CandleTimeFrame): Date {
        return Date(openDateOf(date, timeFrame).time - timeFrame.toMillis())
    }

    /** The time a new candle is stamped with: the end of its slot, e.g. 12:03:41 on a 1-minute frame gives 12:04:00. */
    fun openDateOf(date: Date, timeFrame: CandleTimeFrame): Date {
        val frameMillis = timeFrame.toMillis()
        return Date(Math.floorDiv(date.time + frameMillis - 1, frameMillis) * frameMillis)
    }
}
