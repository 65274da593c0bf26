/*
 * Builds the timeline rows shown once a deposit or withdrawal has finished. Each row uses the
 * success icon. Every row except the last is tinted with the positive stroke colour, and the last
 * row has no tint. Dates come from the date formatter and labels from the resource provider. Only
 * the last withdrawal row carries a description, which is derived from pendingTime and the refund
 * flag. Nothing is kept between calls.
 */
package app.transaction.ui

import app.pendingtime.PendingTimeTextFormatter
import app.pendingtime.StatusItem
import app.transaction.providers.ColorResolver
import app.transaction.providers.ResourceProvider
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionIconProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.WithdrawTransaction

/**
 * No deadline calculator is injected. These rows show fixed wording and dates, and none of them
 * shows a waiting estimate or a long-wait warning.
 */
class TransactionItemsMapper(
    private val transactionDateFormatProvider: TransactionDateFormatter,
    private val transactionDetailTimingMapper: PendingTimeTextFormatter,
    private val transactionIconProvider: TransactionIconProvider,
    private val transactionColorProvider: ColorResolver,
    private val transactionResourceProvider: ResourceProvider
) {
    /**
     * Three rows. The first is created, with the transaction date. The second is the first deposit
     * status, marked finished. The third is completed, with the date from
     * formatUserTransactionDate. The first and last rows therefore take their dates from two
     * different formatter methods.
     */
    fun depositItems(transaction: DepositTransaction): List<StatusItem> {
        return listOf(
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = transactionColorProvider.strokePositiveColor,
                text = transactionResourceProvider.createdStatus,
                info = transactionDateFormatProvider.formatTransactionDate(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = transactionColorProvider.strokePositiveColor,
                text = transactionResourceProvider.depositStatus1,
                info = transactionResourceProvider.getString(R.string.transaction_status_finish),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = null,
                text = transactionResourceProvider.getString(R.string.transaction_completed),
                info = transactionDateFormatProvider.formatUserTransactionDate(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            )
        )
    }

    /**
     * Four rows: created, handed to the payment provider, the second withdraw status, and
     * completed. The third and fourth rows both show formatUserTransactionDate, and the fourth is
     * the only row with a description.
     */
    fun withdrawItems(transaction: WithdrawTransaction): List<StatusItem> {
        return listOf(
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = transactionColorProvider.strokePositiveColor,
                text = transactionResourceProvider.createdStatus,
                info = transactionDateFormatProvider.formatTransactionDate(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = transactionColorProvider.strokePositiveColor,
                text = transactionResourceProvider.withdrawStatus1,
                info = transactionResourceProvider.getString(R.string.request_successfully_transferred_to_payment_provider),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = transactionColorProvider.strokePositiveColor,
                text = transactionResourceProvider.withdrawStatus2,
                info = transactionDateFormatProvider.formatUserTransactionDate(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getSuccessIcon(),
                depositIconColor = null,
                text = transactionResourceProvider.getString(R.string.transaction_completed),
                info = transactionDateFormatProvider.formatUserTransactionDate(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = withdrawStatusText(transaction)
            )
        )
    }

    /**
     * The pendingTime null check runs first. So a withdrawal without timing gets the plain
     * transaction_completed string, which is the same text as the row's label, whatever its refund
     * flag says.
     */
    private fun withdrawStatusText(transaction: WithdrawTransaction): String {
        return when {
            transaction.pendingTime == null -> transactionResourceProvider.getString(R.string.transaction_completed)
            // Refunds fill text_1 with the formatted range and then the completed time. Other
            // withdrawals fill text_2 with handlerName in place of the range, followed by
            // formatCompletedTime(pendingTime).
            transaction.refund -> transactionResourceProvider.getFormattedString(
                R.string.transaction_status_withdraw_completed_text_1,
                transactionDetailTimingMapper.formatRange(transaction.pendingTime),
                transactionDetailTimingMapper.formatCompletedTime(transaction.pendingTime)
            )
            else -> transactionResourceProvider.getFormattedString(
                R.string.transaction_status_withdraw_completed_text_2,
                transaction.handlerName,
                transactionDetailTimingMapper.formatCompletedTime(transaction.pendingTime)
            )
        }
    }
}
