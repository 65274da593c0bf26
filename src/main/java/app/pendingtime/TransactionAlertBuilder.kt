/*
 * Turns deposit and withdrawal transactions into TransactionProcessingAlertData: a localized title
 * and description, a transaction type, a prefilled support chat message and a support button
 * label. Each public build method stands for one transaction state and fills its string resources
 * with timing text from PendingTimeTextFormatter, so the caller must pick the method that matches
 * the state. Every builder except buildWithdrawVerifiedAlert reads pendingTime and throws when it
 * is null, so callers check it first. On the refund and no-money builders, the
 * isSupportTimeExpired flag switches the chat message and the button label together.
 */
package app.pendingtime

import android.content.Context
import app.datetime.DateFormatter
import app.profile.UserProfileManager
import app.transactions2.createdAtInMillis
import com.mimenex.trading.R
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.UserTransaction
import com.mimenex.trading.data.types.WithdrawTransaction
import java.util.Date
import transactions.alert.TransactionProcessingAlertData
import transactions.alert.TransactionType

internal class TransactionAlertBuilder(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val profileRepository: UserProfileManager,
    private val transactionDetailTimingMapper: PendingTimeTextFormatter,
) {
    fun buildWithdrawAlert(
        transaction: WithdrawTransaction,
        isSupportTimeExpired: Boolean,
    ): TransactionProcessingAlertData {
        // requireNotNull throws IllegalArgumentException on a null pendingTime;
        // TransactionAlertRouter only reaches this builder after checking pendingTime != null.
        val pendingTime = requireNotNull(value = transaction.pendingTime)

        return TransactionProcessingAlertData(
            title = context.getString(R.string.transaction_status_withdraw_no_money_normal_title),
            description = context.getString(
                R.string.transaction_status_withdraw_no_money_text_1,
                transactionDetailTimingMapper.formatRange(pendingTime),
                transactionDetailTimingMapper.formatCompletedTime(pendingTime),
                "",
            ),
            type = TransactionType.WITHDRAW,
            chatMessage = when {
                // Once support time has expired, the chat message carries full details (completion
                // time, handler, id, user id, creation date) instead of only the id; the button
                // label on the next branch switches at the same moment.
                isSupportTimeExpired -> buildPendingChatMessage(transaction = transaction)
                else -> buildTransactionIdMessage(transaction = transaction)
            },
            supportButtonText = when {
                isSupportTimeExpired -> getDepositProcessingButtonLabel()
                else -> getDepositButtonLabel()
            },
        )
    }

    /**
     * Uses the same resources and arguments as buildDepositAlert; only the type differs, WITHDRAW
     * here.
     */
    fun buildWithdrawProcessingAlert(transaction: WithdrawTransaction): TransactionProcessingAlertData {
        val pendingTime = requireNotNull(value = transaction.pendingTime)

        return TransactionProcessingAlertData(
            title = context.getString(
                R.string.transaction_status_processing_provider_title,
                transaction.handlerName,
            ),
            description = context.getString(
                R.string.transaction_status_processing_provider_text,
                transaction.handlerName,
                transactionDetailTimingMapper.formatSupportTime(pendingTime),
                "",
            ),
            type = TransactionType.WITHDRAW,
            chatMessage = buildTransactionIdMessage(transaction = transaction),
            supportButtonText = getDepositButtonLabel(),
        )
    }

    /**
     * Never reads pendingTime, so unlike the other builders it works when pendingTime is null;
     * formatPendingTimeLeft takes no transaction data at all.
     */
    fun buildWithdrawVerifiedAlert(transaction: WithdrawTransaction): TransactionProcessingAlertData {
        return TransactionProcessingAlertData(
            title = context.getString(R.string.transaction_status_withdraw_created_request_is_verified_title),
            description = context.getString(
                R.string.transaction_status_verification_period,
                transactionDetailTimingMapper.formatPendingTimeLeft(),
                "",
            ),
            type = TransactionType.WITHDRAW,
            chatMessage = buildTransactionIdMessage(transaction = transaction),
            supportButtonText = getDepositButtonLabel(),
        )
    }

    /**
     * Differs from buildWithdrawAlert only in its description: text_2 with the completed time,
     * without the range.
     */
    fun buildWithdrawNoMoneyAlert(
        transaction: WithdrawTransaction,
        isSupportTimeExpired: Boolean,
    ): TransactionProcessingAlertData {
        val pendingTime = requireNotNull(value = transaction.pendingTime)

        return TransactionProcessingAlertData(
            title = context.getString(R.string.transaction_status_withdraw_no_money_normal_title),
            description = context.getString(
                R.string.transaction_status_withdraw_no_money_text_2,
                transactionDetailTimingMapper.formatCompletedTime(pendingTime),
                "",
            ),
            type = TransactionType.WITHDRAW,
            chatMessage = when {
                isSupportTimeExpired -> buildPendingChatMessage(transaction = transaction)
                else -> buildTransactionIdMessage(transaction = transaction)
            },
            supportButtonText = when {
                isSupportTimeExpired -> getDepositProcessingButtonLabel()
                else -> getDepositButtonLabel()
            },
        )
    }

    fun buildDepositAlert(transaction: DepositTransaction): TransactionProcessingAlertData {
        val pendingTime = requireNotNull(value = transaction.pendingTime)

        return TransactionProcessingAlertData(
            title = context.getString(
                R.string.transaction_status_processing_provider_title,
                transaction.handlerName,
            ),
            description = context.getString(
                R.string.transaction_status_processing_provider_text,
                transaction.handlerName,
                transactionDetailTimingMapper.formatSupportTime(pendingTime),
                "",
            ),
            type = TransactionType.DEPOSIT,
            chatMessage = buildTransactionIdMessage(transaction = transaction),
            supportButtonText = getDepositButtonLabel(),
        )
    }

    /**
     * Only reached when isSupportTimeExpired is true. The completion time goes in through toString
     * rather than the formatter, and the five arguments are positional, so their order must match
     * the placeholders in transaction_status_chat_message_1.
     */
    private fun buildPendingChatMessage(transaction: UserTransaction): String {
        val pendingTime = requireNotNull(value = transaction.pendingTime)
        return context.getString(
            R.string.transaction_status_chat_message_1,
            pendingTime.supportCompletedTime.toString(),
            transaction.handlerName,
            transaction.id,
            getSupportContact(),
            formatTransactionDate(transaction = transaction),
        )
    }

    /**
     * The short chat message used whenever support time has not expired; it holds only the
     * transaction id.
     */
    fun buildTransactionIdMessage(transaction: UserTransaction): String {
        return context.getString(R.string.transaction_status_chat_message_6, transaction.id)
    }

    /**
     * Despite its name, this label is returned for withdraw alerts as well, on every path where
     * support time has not expired.
     */
    private fun getDepositButtonLabel(): String {
        return context.getString(R.string.transaction_status_deposit_processing_button_2)
    }

    private fun getDepositProcessingButtonLabel(): String {
        return context.getString(R.string.transaction_status_deposit_processing_button_3)
    }

    /**
     * Returns the profile's user id as text; the pending chat message uses this value as its
     * contact field.
     */
    private fun getSupportContact(): String {
        return profileRepository.userId.toString()
    }

    private fun formatTransactionDate(transaction: Transaction): String {
        // createdAtInMillis gives epoch milliseconds, which java.util.Date takes directly before
        // the medium-style date formatting.
        val timestampMs = transaction.createdAtInMillis()
        val date = Date(timestampMs)
        return dateFormatter.formatMediumDate(date)
    }
}
