/*
 * Turns transaction timestamps into display text by wrapping their epoch milliseconds in a Date
 * and passing it to DateFormatter's medium date and short time format.
 */
package app.transaction.providers

import app.datetime.DateFormatter
import app.transactions2.createdAtInMillis
import app.transactions2.processedAtInMillis
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.UserTransaction
import java.util.Date

class TransactionDateFormatter(private val dateFormatter: DateFormatter) {
    /**
     * User transactions are dated by when they were processed.
     */
    fun formatUserTransactionDate(transaction: UserTransaction): String {
        return dateFormatter.formatMediumDateShortTime(Date(transaction.processedAtInMillis()))
    }

    /**
     * Plain transactions are dated by when they were created.
     */
    fun formatTransactionDate(transaction: Transaction): String {
        return dateFormatter.formatMediumDateShortTime(Date(transaction.createdAtInMillis()))
    }
}
