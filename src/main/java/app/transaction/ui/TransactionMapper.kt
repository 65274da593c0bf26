/*
 * Builds the single timeline entry shown for a transaction's detail view. The entry has the
 * positive icon, the withdraw status 3 title, the transaction's formatted date as its message and
 * the secondary text color, with no background or subtitle. Every value comes from the four
 * injected providers, and the mapper keeps no state.
 */
package app.transaction.ui

import com.mimenex.trading.data.types.Transaction
import pendingtime.PendingTimeItem
import app.transaction.providers.ColorResolver
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionStringProvider

class TransactionMapper(
  private val transactionDateFormatProvider: TransactionDateFormatter,
  private val transactionIconProvider: TransactionIconProvider,
  private val transactionColorProvider: ColorResolver,
  private val transactionResourceProvider: TransactionStringProvider
) {

  fun toDetailItem(transaction: Transaction): PendingTimeItem =
    PendingTimeItem(
      icon = transactionIconProvider.getPositiveIcon(),
      backgroundColor = null,
      title = transactionResourceProvider.withdrawStatus3,
      message = transactionDateFormatProvider.formatTransactionDate(transaction),
      textColor = transactionColorProvider.textSecondaryColor,
      subtitle = null
    )
}
