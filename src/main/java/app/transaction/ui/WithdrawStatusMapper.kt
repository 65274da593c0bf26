/*
 * Turns a withdrawal transaction into display rows: a four-row status timeline and a single header
 * row. buildStatusItems lists the rows in timeline order: two completed steps dated from the
 * transaction, one pending step with processing text and a longer status message, and a final
 * highlighted step with no content. buildStatusHeader shows a clock row for the same pending step.
 * All text comes from the resource provider, and the time pieces come from the pending-time
 * formatter. The mapper keeps no state between calls.
 */
package app.transaction.ui

import app.pendingtime.PendingTimeCalculator
import app.pendingtime.PendingTimeTextFormatter
import app.pendingtime.StatusItem
import app.transaction.providers.ColorResolver
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionResourceProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.WithdrawTransaction

/**
 * Status timeline mapper for WithdrawTransaction.
 * Maps domain transaction → UI model (StatusItem list + status/processing period).
 */
class WithdrawStatusMapper(
    private val transactionDateFormatProvider: TransactionDateFormatter,
    private val transactionSupportTimeUseCase: PendingTimeCalculator,
    private val transactionDetailTimingMapper: PendingTimeTextFormatter,
    private val transactionIconProvider: TransactionIconProvider,
    private val transactionColorProvider: ColorResolver,
    private val transactionResourceProvider: TransactionResourceProvider,
) {

    /**
     * Builds the long message shown under the pending row, choosing the text from pendingTime, the
     * timeout check and the refund flag.
     */
    private fun buildStatusMessage(transaction: WithdrawTransaction): String {
        // With no pendingTime there are no times to format, so the plain success string is
        // returned before any timeout or refund check runs.
        val pt = transaction.pendingTime ?: return transactionResourceProvider.getString(R.string.transaction_successfully_proceeded)
        return when {
            // The timeout check comes before the refund flag, so a timed-out refund gets this
            // max-time text rather than the refund text.
            transactionSupportTimeUseCase.isWithdrawalTimedOut(transaction) -> {
                transactionResourceProvider.getFormattedString(
                    R.string.transaction_period_up_to_max,
                    transaction.handlerName,
                    transactionDetailTimingMapper.formatMaxTime(pt),
                    transactionDetailTimingMapper.formatSupportTime(pt),
                )
            }

            transaction.refund -> {
                // Refund text: completedTime is taken from PendingTimeCalculator's companion and
                // passed unformatted, followed by the formatted max and support times.
                transactionResourceProvider.getFormattedString(
                    R.string.transaction_status_withdraw_processing_2,
                    transaction.handlerName,
                    PendingTimeCalculator.completedTime(pt),
                    transactionDetailTimingMapper.formatMaxTime(pt),
                    transactionDetailTimingMapper.formatSupportTime(pt),
                )
            }

            else -> {
                // Default text gives usual, max and support times; every branch passes handlerName
                // as the first format argument.
                transactionResourceProvider.getFormattedString(
                    R.string.transaction_status_processing_message,
                    transaction.handlerName,
                    transactionDetailTimingMapper.formatUsualTime(pt),
                    transactionDetailTimingMapper.formatMaxTime(pt),
                    transactionDetailTimingMapper.formatSupportTime(pt),
                )
            }
        }
    }

    /**
     * Handler-named processing text, shared by the pending timeline row and the header's fallback.
     */
    private fun buildWithdrawProcessing(transaction: WithdrawTransaction): String {
        return transactionResourceProvider.getFormattedString(
            R.string.transaction_status_withdraw_processing_1,
            transaction.handlerName,
        )
    }

    /**
     * Header content: a formatted time range when pendingTime is set, otherwise the same text the
     * pending timeline row shows.
     */
    private fun buildProcessingPeriod(transaction: WithdrawTransaction): String {
        return if (transaction.pendingTime != null) {
            transactionResourceProvider.getFormattedString(
                R.string.time_processing_period,
                transactionDetailTimingMapper.formatRange(transaction.pendingTime),
            )
        } else {
            buildWithdrawProcessing(transaction)
        }
    }

    /**
     * Accent line tint marks the two finished steps and active tint the pending one; the last row
     * has a null tint and null content, so nothing follows it. Only the pending row carries a
     * status message, rebuilt on every call.
     */
    fun buildStatusItems(transaction: WithdrawTransaction): List<StatusItem> = listOf(
        StatusItem(
            iconRes = transactionIconProvider.getCompletedIcon(),
            lineTint = transactionColorProvider.strokeAccentColor,
            title = transactionResourceProvider.createdStatus,
            content = transactionDateFormatProvider.formatTransactionDate(transaction),
            contentColor = transactionColorProvider.textSecondaryColor,
            statusMessage = null,
        ),
        StatusItem(
            iconRes = transactionIconProvider.getCompletedIcon(),
            lineTint = transactionColorProvider.strokeAccentColor,
            title = transactionResourceProvider.withdrawStatus1,
            content = transactionDateFormatProvider.formatUserTransactionDate(transaction),
            contentColor = transactionColorProvider.textSecondaryColor,
            statusMessage = null,
        ),
        StatusItem(
            iconRes = transactionIconProvider.getPendingIcon(),
            lineTint = transactionColorProvider.strokeActiveColor,
            title = transactionResourceProvider.withdrawStatus2,
            content = buildWithdrawProcessing(transaction),
            contentColor = transactionColorProvider.textSecondaryColor,
            statusMessage = buildStatusMessage(transaction),
        ),
        StatusItem(
            iconRes = transactionIconProvider.getHighlightBackground(),
            lineTint = null,
            title = transactionResourceProvider.withdrawStatus3,
            content = null,
            contentColor = transactionColorProvider.textSecondaryColor,
            statusMessage = null,
        ),
    )

    /**
     * Reuses the pending row's withdrawStatus2 title, so the header and timeline name the same
     * current step; only the header swaps the processing text for a period range when pendingTime
     * exists.
     */
    fun buildStatusHeader(transaction: WithdrawTransaction): StatusItem =
        StatusItem(
            iconRes = transactionIconProvider.getClockIcon(),
            lineTint = null,
            title = transactionResourceProvider.withdrawStatus2,
            content = buildProcessingPeriod(transaction),
            contentColor = transactionColorProvider.textSecondaryColor,
            statusMessage = null,
        )
}

/** The withdraw timeline's form of a status row: the coloured line goes to the row's content, the status message to its info. */
private fun StatusItem(
    iconRes: android.graphics.drawable.Drawable,
    lineTint: Int?,
    title: String,
    content: String?,
    contentColor: Int,
    statusMessage: String?,
) = app.pendingtime.TransactionDetailStatusVO(
    icon = iconRes,
    progressColor = lineTint,
    name = title,
    description = content,
    descriptionColor = contentColor,
    info = statusMessage,
)
