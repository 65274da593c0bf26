/*
 * Turns a pending deposit into StatusItem rows, either as one summary row or as a three-row
 * timeline. The timeline runs from creation, through waiting on the handler, to a final link row.
 * The waiting texts depend on two things: whether the transaction has a pendingTime, and whether
 * the calculator reports its deadline passed. No state is kept between calls.
 */
package app.transaction.ui

import app.pendingtime.PendingTimeCalculator
import app.pendingtime.PendingTimeTextFormatter
import app.pendingtime.StatusItem
import app.transaction.providers.ColorResolver
import app.transaction.providers.ResourceProvider
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionIconProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.DepositTransaction

/**
 * The collaborators are only read. PendingTimeCalculator answers the deadline question, and
 * PendingTimeTextFormatter turns pendingTime into the pieces spliced into string templates.
 */
class DepositStatusItemMapper(
    private val transactionDateFormatProvider: TransactionDateFormatter,
    private val transactionSupportTimeUseCase: PendingTimeCalculator,
    private val transactionDetailTimingMapper: PendingTimeTextFormatter,
    private val transactionIconProvider: TransactionIconProvider,
    private val transactionColorProvider: ColorResolver,
    private val transactionResourceProvider: ResourceProvider
) {
    /**
     * Single summary row: an untinted clock icon and the first deposit status label. Its info is
     * either the processing-period range or, when pendingTime is null, the waiting-for-handler
     * sentence.
     */
    fun createStatusItem(transaction: DepositTransaction): StatusItem {
        return StatusItem(
            depositIcon = transactionIconProvider.getClockIcon(),
            depositIconColor = null,
            text = transactionResourceProvider.depositStatus1,
            info = processingPeriodText(transaction),
            infoColor = transactionColorProvider.textSecondaryColor,
            description = null
        )
    }

    /**
     * The rows come in a fixed order: created (accent stroke, transaction date), pending (active
     * stroke, waiting sentence plus a longer description), and a last row with the highlight
     * background icon, descriptionLink text and null info.
     */
    fun createItems(transaction: DepositTransaction): List<StatusItem> {
        return listOf(
            StatusItem(
                depositIcon = transactionIconProvider.getCompletedIcon(),
                depositIconColor = transactionColorProvider.strokeAccentColor,
                text = transactionResourceProvider.createdStatus,
                info = transactionDateFormatProvider.formatTransactionDate(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getPendingIcon(),
                depositIconColor = transactionColorProvider.strokeActiveColor,
                text = transactionResourceProvider.depositStatus1,
                info = waitingForHandlerText(transaction),
                infoColor = transactionColorProvider.textSecondaryColor,
                description = pendingStatusText(transaction)
            ),
            StatusItem(
                depositIcon = transactionIconProvider.getHighlightBackground(),
                depositIconColor = null,
                text = transactionResourceProvider.descriptionLink,
                info = null,
                infoColor = transactionColorProvider.textSecondaryColor,
                description = null
            )
        )
    }

    private fun processingPeriodText(transaction: DepositTransaction): String {
        // When pendingTime is present, time_processing_period is filled with the formatted range.
        // Without it there is no period to show, so the handler sentence is used instead.
        return if (transaction.pendingTime != null) {
            transactionResourceProvider.getFormattedString(
                R.string.time_processing_period,
                transactionDetailTimingMapper.formatRange(transaction.pendingTime)
            )
        } else {
            waitingForHandlerText(transaction)
        }
    }

    /**
     * The null check comes first, so the deadline is only consulted when timing exists. A passed
     * deadline gives the long-waiting text with the maximum and support times; otherwise the
     * usual, maximum and support times are all listed.
     */
    private fun pendingStatusText(transaction: DepositTransaction): String {
        return when {
            transaction.pendingTime == null -> transactionResourceProvider.getString(R.string.transaction_waiting_provider_reply)
            transactionSupportTimeUseCase.isDeadlinePassed(transaction) -> transactionResourceProvider.getFormattedString(
                R.string.transaction_status_long_waiting_description,
                transactionDetailTimingMapper.formatMaxTime(transaction.pendingTime),
                transactionDetailTimingMapper.formatSupportTime(transaction.pendingTime)
            )
            else -> transactionResourceProvider.getFormattedString(
                R.string.waiting_time_in_pending_status,
                transactionDetailTimingMapper.formatUsualTime(transaction.pendingTime),
                transactionDetailTimingMapper.formatMaxTime(transaction.pendingTime),
                transactionDetailTimingMapper.formatSupportTime(transaction.pendingTime)
            )
        }
    }

    private fun waitingForHandlerText(transaction: DepositTransaction): String {
        // The template is chosen by the deadline check alone, whether or not pendingTime is set.
        val template = if (transactionSupportTimeUseCase.isDeadlinePassed(transaction)) {
            transactionResourceProvider.getString(R.string.transaction_status_long_waiting_text)
        } else {
            transactionResourceProvider.getString(R.string.waiting_for_s_response)
        }
        // String.format fills the template's specifier with handlerName using the default locale,
        // and Java's formatter ignores an argument the template does not use.
        return String.format(template, transaction.handlerName)
    }
}
