/*
 * Decides what happens when a transaction is opened: it either shows a processing alert in the
 * sheet or goes straight to the support chat. handleTransaction dispatches on the type string,
 * then on the status string, then on deadline checks from PendingTimeCalculator and on whether
 * pendingTime is present. Only a few combinations produce an alert, and every other path falls
 * through to trackTransactionHistory. The pendingTime checks here guard the requireNotNull calls
 * inside TransactionAlertBuilder, so they must stay in front of those builder calls.
 */
package app.pendingtime

import app.balance.ui.TransactionProcessingAlertTab
import app.sheet.SheetController
import app.transactions2.TransactionMetaMapper
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.types.DepositTransaction
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.WithdrawTransaction
import support.chat.SupportChatLauncher
import transactions.alert.TransactionProcessingAlertData

internal class TransactionAlertRouter(
    private val chatLauncher: SupportChatLauncher,
    private val appAnalytics: AnalyticsTracker,
    private val sheetController: SheetController,
    private val transactionSupportTimeUseCase: PendingTimeCalculator,
    private val transactionSupportMessageMapper: TransactionAlertBuilder,
    private val transactionChatExtraMetaFieldsMapper: TransactionMetaMapper,
) {
    /**
     * Types are matched as exact lowercase strings; any other type value goes directly to the
     * support chat.
     */
    fun handleTransaction(transaction: Transaction) {
        when (transaction.type) {
            "deposit" -> handleDepositTransaction(transaction)
            "withdraw" -> handleWithdrawTransaction(transaction)
            else -> trackTransactionHistory(transaction)
        }
    }

    private fun handleDepositTransaction(transaction: Transaction) {
        // require throws IllegalArgumentException if a "deposit" type is not a DepositTransaction;
        // it also smart-casts the value for buildDepositAlert.
        require(transaction is DepositTransaction)

        when (transaction.status) {
            "pending",
            "requested" -> {
                when {
                    // The deadline check comes first, so an expired deposit goes to chat even when
                    // pendingTime is set; swapping the branches would show an alert for it.
                    transactionSupportTimeUseCase.isDeadlinePassed(transaction) -> {
                        trackTransactionHistory(transaction)
                    }
                    // This null check is what keeps buildDepositAlert's requireNotNull from
                    // throwing.
                    transaction.pendingTime != null -> {
                        showAlert(
                            transaction = transaction,
                            alertData = transactionSupportMessageMapper.buildDepositAlert(transaction),
                        )
                    }
                    else -> {
                        trackTransactionHistory(transaction)
                    }
                }
            }

            "rejected" -> trackTransactionHistory(transaction)
            else -> trackTransactionHistory(transaction)
        }
    }

    private fun handleWithdrawTransaction(transaction: Transaction) {
        require(transaction is WithdrawTransaction)

        // Status strings are matched exactly; "rejected" and "error" share one handler, and
        // unknown statuses open the chat.
        when (transaction.status) {
            "success" -> handleWithdrawSuccess(transaction)

            "pending" -> handleWithdrawPending(transaction)

            "approved" -> handleWithdrawApproved(transaction)

            "rejected", "error" -> handleWithdrawFailure(transaction)

            else -> trackTransactionHistory(transaction)
        }
    }

    private fun handleWithdrawSuccess(transaction: WithdrawTransaction) {
        when {
            // Must precede the next branch, because a refund with pendingTime also satisfies that
            // plain pendingTime check. Here an expired deadline does not open the chat; it only
            // switches the alert's chat message and button.
            transaction.refund && transaction.pendingTime != null -> {
                showAlert(
                    transaction = transaction,
                    alertData = transactionSupportMessageMapper.buildWithdrawAlert(
                        transaction = transaction,
                        isSupportTimeExpired = transactionSupportTimeUseCase.isDeadlinePassed(transaction),
                    ),
                )
            }

            transaction.pendingTime != null -> {
                showAlert(
                    transaction = transaction,
                    alertData = transactionSupportMessageMapper.buildWithdrawNoMoneyAlert(
                        transaction = transaction,
                        isSupportTimeExpired = transactionSupportTimeUseCase.isDeadlinePassed(transaction),
                    ),
                )
            }

            else -> trackTransactionHistory(transaction)
        }
    }

    private fun handleWithdrawPending(transaction: WithdrawTransaction) {
        when {
            // The pending path needs no pendingTime check, because buildWithdrawVerifiedAlert
            // never reads it; only isWithdrawalTimedOut decides between the alert and the chat.
            transactionSupportTimeUseCase.isWithdrawalTimedOut(
                transaction = transaction,
            ) -> trackTransactionHistory(transaction)

            else -> {
                showAlert(
                    transaction = transaction,
                    alertData = transactionSupportMessageMapper.buildWithdrawVerifiedAlert(transaction),
                )
            }
        }
    }

    private fun handleWithdrawApproved(transaction: WithdrawTransaction) {
        when {
            // Same order as the deposit path: deadline first, then the pendingTime guard for
            // buildWithdrawProcessingAlert.
            transactionSupportTimeUseCase.isDeadlinePassed(transaction) -> {
                trackTransactionHistory(transaction)
            }

            transaction.pendingTime != null -> {
                showAlert(
                    transaction = transaction,
                    alertData = transactionSupportMessageMapper.buildWithdrawProcessingAlert(transaction),
                )
            }

            else -> trackTransactionHistory(transaction)
        }
    }

    /**
     * Rejected and errored withdrawals never get an alert; they always open the support chat.
     */
    private fun handleWithdrawFailure(transaction: WithdrawTransaction) {
        trackTransactionHistory(transaction = transaction)
    }

    private fun showAlert(
        transaction: Transaction,
        alertData: TransactionProcessingAlertData,
    ) {
        // The alert tab receives both the transaction and the prepared data, replacing the sheet's
        // current screen.
        sheetController.replaceScreen(
            screen = TransactionProcessingAlertTab(
                transaction = transaction,
                alertData = alertData,
            ),
        )
    }

    // Logs the support click and opens the support chat with the transaction's metadata.
    private fun trackTransactionHistory(transaction: Transaction) {
        // Every fallback path records this analytics event before the chat opens, with the same
        // fixed openFrom value whichever branch led here.
        appAnalytics.trackTransactionContactSupportClick(transaction = transaction)
        val buildMetadata = transactionChatExtraMetaFieldsMapper.buildMetadata(transaction)
        chatLauncher.openSupportChat(
            openFrom = "transaction_history",
            extraMetaFields = buildMetadata,
        )
    }
}
