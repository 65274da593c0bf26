/*
 * Turns a withdrawal into the timeline entries shown while it is processed. buildItems returns
 * four entries in a fixed order: creation with its date, verification with a status subtitle, then
 * two later stages with no message that share the highlight icon. buildApprovingPeriodItem gives a
 * standalone entry carrying the approving-period text. Strings, icons, colors and timing text all
 * come from injected providers, and no state is kept between calls.
 */
package app.transaction.ui

import com.mimenex.trading.R
import com.mimenex.trading.data.types.WithdrawTransaction
import pendingtime.PendingTimeItem
import app.pendingtime.PendingTimeTextFormatter
import app.transaction.providers.ColorResolver
import app.transaction.providers.TransactionDateFormatter
import app.transaction.providers.TransactionIconProvider
import app.transaction.providers.TransactionStringProvider

class WithdrawTransactionMapper(
  private val transactionDateFormatProvider: TransactionDateFormatter,
  private val transactionDetailTimingMapper: PendingTimeTextFormatter,
  private val transactionIconProvider: TransactionIconProvider,
  private val transactionColorProvider: ColorResolver,
  private val transactionResourceProvider: TransactionStringProvider
) {

  fun buildApprovingPeriodItem(): PendingTimeItem =
    PendingTimeItem(
      icon = transactionIconProvider.getClockIcon(),
      backgroundColor = null,
      title = transactionResourceProvider.withdrawStatus1,
      message = buildApprovingPeriodText(),
      textColor = transactionColorProvider.textSecondaryColor,
      subtitle = null
    )

  /**
   * The flag is compared with true, so null counts as false. For example, null sends
   * buildStatusMessage on to the pendingTime or submitted text.
   */
  fun buildItems(
    transaction: WithdrawTransaction,
    isVerificationPeriodOver: Boolean?
  ): List<PendingTimeItem> =
    listOf(
      PendingTimeItem(
        icon = transactionIconProvider.getCompletedIcon(),
        backgroundColor = transactionColorProvider.strokeAccentColor,
        title = transactionResourceProvider.createdStatus,
        message = transactionDateFormatProvider.formatTransactionDate(transaction),
        textColor = transactionColorProvider.textSecondaryColor,
        subtitle = null
      ),
      PendingTimeItem(
        icon = transactionIconProvider.getPendingIcon(),
        backgroundColor = transactionColorProvider.strokeActiveColor,
        title = transactionResourceProvider.withdrawStatus1,
        message = transactionResourceProvider.getString(R.string.transaction_status_withdraw_created_request_is_verified_title),
        subtitle = buildStatusMessage(transaction, isVerificationPeriodOver == true),
        textColor = transactionColorProvider.textSecondaryColor
      ),
      PendingTimeItem(
        icon = transactionIconProvider.getHighlightBackground(),
        backgroundColor = transactionColorProvider.strokeActiveColor,
        title = transactionResourceProvider.withdrawStatus2,
        message = null,
        textColor = transactionColorProvider.textSecondaryColor,
        subtitle = null
      ),
      PendingTimeItem(
        icon = transactionIconProvider.getHighlightBackground(),
        backgroundColor = null,
        title = transactionResourceProvider.withdrawStatus3,
        message = null,
        textColor = transactionColorProvider.textSecondaryColor,
        subtitle = null
      )
    )

  /**
   * The branches are checked in order, so an exceeded verification period wins even when
   * pendingTime is set. With no pendingTime and the period not over, the submitted text is used.
   */
  private fun buildStatusMessage(
    transaction: WithdrawTransaction,
    isVerificationPeriodOver: Boolean
  ): String =
    when {
      isVerificationPeriodOver ->
        transactionResourceProvider.getString(R.string.request_verification_period_exceeded)

      transaction.pendingTime != null -> {
        // The remaining-time text takes no argument, while the range is derived from this
        // transaction's pendingTime.
        val remaining = transactionDetailTimingMapper.formatPendingTimeLeft()
        val range = transactionDetailTimingMapper.formatRange(transaction.pendingTime)
        // The template receives remaining first and range second, so its placeholders must follow
        // that order.
        transactionResourceProvider.getFormattedString(
          R.string.transaction_status_approving_message,
          remaining,
          range
        )
      }

      else -> transactionResourceProvider.getString(R.string.transaction_application_submitted)
    }

  /**
   * Reuses the remaining-time text from the approving message as the only argument of the up-to
   * template.
   */
  private fun buildApprovingPeriodText(): String {
    return transactionResourceProvider.getFormattedString(
      R.string.transaction_approving_period_up_to,
      transactionDetailTimingMapper.formatPendingTimeLeft()
    )
  }
}
