package app.chart.helpers

import app.ohlc.OhlcQuote
import com.ixvevio.charting.model.dataSeries.OhlcDataSeries
import java.util.Date

/**
 * An empty series gives 0L here, the same value as a bar at the epoch.
 */
internal val OhlcDataSeries<Date, Double>.lastTime: Long
    get() = xValues.lastOrNull()?.time ?: 0L

internal val OhlcDataSeries<Date, Double>.firstTime: Long
    get() = xValues.firstOrNull()?.time ?: 0L

/**
 * Function append data to the OhlcDataSeries
 * @see OhlcDataSeries.append
 */
internal fun OhlcDataSeries<Date, Double>.appendQuote(quote: OhlcQuote) {
    try {
        append(
            quote.createdAt,
            quote.open,
            quote.high,
            quote.low,
            quote.close
        )
    } catch (e: UnsupportedOperationException) {
        // Rethrows with the quote time so the failure names the quote that was rejected.
        throw UnsupportedOperationException(
            "Value for time ${quote.createdAt.time} is ${quote.createdAt.time}",
            e
        )
    }
}

/**
 * Function set value by exists index
 * @see OhlcDataSeries.update
 */
private fun OhlcDataSeries<Date, Double>.updateQuote(quote: OhlcQuote, index: Int) {
    try {
        update(index, quote.open, quote.high, quote.low, quote.close)
    } catch (e: UnsupportedOperationException) {
        throw UnsupportedOperationException(
            "Value for position $index insert to ${quote.createdAt.time}",
            e
        )
    }
}

/**
 * Function insert new value by index
 * @see OhlcDataSeries.insert
 */
private fun OhlcDataSeries<Date, Double>.insertQuote(quote: OhlcQuote, index: Int) {
    try {
        insert(
            index,
            quote.createdAt,
            quote.open,
            quote.high,
            quote.low,
            quote.close
        )
    } catch (e: UnsupportedOperationException) {
        throw UnsupportedOperationException(
            "Value for position $index insert to ${quote.createdAt.time}",
            e
        )
    }
}

/**
 * Function for set value by exists index or add value into sorted series
 * @see [insertQuote]
 * @see [updateQuote]
 */
internal fun OhlcDataSeries<Date, Double>.upsertQuote(quote: OhlcQuote) {
    // Needs xValues sorted by time. A miss returns -(insertionPoint + 1). For example, searching
    // t2 in [t1, t3] returns -2, and inv() turns that into 1, which inserts between them.
    val indexToUpsert: Int = xValues.binarySearch(quote.createdAt)
    if (indexToUpsert >= 0) {
        // A quote whose time already exists replaces that bar's prices, so each time keeps exactly
        // one bar.
        updateQuote(quote, indexToUpsert)
    } else {
        insertQuote(quote, indexToUpsert.inv())
    }
}

/**
 * Function set value by last index
 * @see [updateQuote]
 */
internal fun OhlcDataSeries<Date, Double>.updateLastQuote(quote: OhlcQuote) {
    // On an empty series lastIndex is -1 and nothing happens. quote.createdAt is not used; only
    // the last bar's prices are overwritten.
    val indexToUpdate = xValues.lastIndex
    if (indexToUpdate >= 0) {
        updateQuote(quote, indexToUpdate)
    }
}

/**
 * Function prepend new data to the OhlcDataSeries
 * @see insertQuote
 */
internal fun OhlcDataSeries<Date, Double>.prependQuote(quote: OhlcQuote) {
    // Puts the quote at index 0, ahead of every existing bar.
    insertQuote(
        quote = OhlcQuote(
            openDate = quote.createdAt,
            open = quote.open,
            high = quote.high,
            low = quote.low,
            close = quote.close
        ),
        index = 0
    )
}
