/*
 * Drives the transaction detail screen, reading the Transaction from the attached fragment. On
 * attach it logs the opening once per creation, reapplies the expanded state and shows a list item
 * built from the transaction, the help center switch and, for withdrawals only, a timeout flag.
 * toggleDetails flips that state, which lives in the presenter. Actions needing the view do
 * nothing while none is attached.
 */
package com.mimenex.trading.modules.balance.transactions.detail

import android.content.Context
import app.contextutil.copyToClipboardLabeled
import app.pendingtime.PendingTimeCalculator
import app.pendingtime.TransactionAlertRouter
import app.pendingtime.TransactionItemMapper
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.data.types.WithdrawTransaction
import com.mimenex.trading.presentation.Presenter
import transactions.alert.TransactionProcessingAlertHelp

class TransactionDetailPresenter internal constructor(
    private val context: Context,
    private val appAnalytics: AnalyticsTracker,
    private val transactionDetailMapper: TransactionItemMapper,
    private val transactionProcessingHelpCenterUseCase: TransactionProcessingAlertHelp,
    private val transactionDetailSupportConnectorInteractor: TransactionAlertRouter,
    private val transactionSupportTimeUseCase: PendingTimeCalculator,
) : Presenter<TransactionDetailFragment>() {
    /**
     * Starts collapsed and is kept here so that onViewAttached can push it to every newly attached
     * view.
     */
    private var expanded = false

    /**
     * Copies the ID under the label "ID", confirms with a toast and logs the click, all skipped
     * when no view is attached.
     */
    fun copyTransactionId() {
        view?.let { view ->
            val transaction = view.getTransaction()
            context.copyToClipboardLabeled("ID", transaction.id)
            view.showToast(R.string.information_copied)
            appAnalytics.trackTransactionCopyIdClick(transaction)
        }
    }

    fun contactSupport(transaction: Transaction) {
        transactionDetailSupportConnectorInteractor.handleTransaction(transaction)
    }

    override fun onViewAttached(view: TransactionDetailFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        if (isFirstCreation) {
            appAnalytics.trackTransactionDetailOpened(view.getTransaction())
        }

        view.setExpanded(expanded)

        val transaction = view.getTransaction()
        // Only withdrawals get a timeout result; every other transaction type passes null to the
        // mapper.
        val transactionTimedOut = when (transaction) {
            is WithdrawTransaction -> transactionSupportTimeUseCase.isWithdrawalTimedOut(transaction)
            else -> null
        }

        view.showDetails(
            transactionDetailMapper.toListItem(
                transaction,
                transactionProcessingHelpCenterUseCase.isHelpCenterEnabled(),
                transactionTimedOut
            )
        )
    }

    fun openPaymentLimitsHelpCenter() {
        transactionProcessingHelpCenterUseCase.openWithdrawHelp()
    }

    /**
     * The transaction argument is used only for analytics; the expanded flag is one shared value,
     * not one per transaction.
     */
    fun toggleDetails(transaction: Transaction) {
        expanded = !expanded
        view?.setExpanded(expanded)
        appAnalytics.trackTransactionDetailedInfoToggled(transaction, expanded)
    }

    companion object
}
