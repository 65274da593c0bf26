package com.mimenex.trading.modules.balance.transactions.processing

import app.sheet.SheetController
import app.transactions2.TransactionMetaMapper
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.presentation.Presenter
import support.chat.SupportChatLauncher
import transactions.alert.TransactionProcessingAlertHelp
import transactions.alert.TransactionType

/**
 * Presenter for the TransactionProcessingAlertFragment.
 * Handles presentation logic for transaction processing alerts.
 * @constructor Initializes the presenter with its dependencies.
 * @param chatLauncher Launches support chat for contacting customer support.
 * @param appAnalytics Tracks analytics events.
 * @param sheetController Controls bottom sheet behavior.
 * @param transactionProcessingHelpCenterUseCase Provides access to help center links.
 * @param transactionChatExtraMetaFieldsMapper Prepares additional metadata for chat sessions.
 */
class TransactionProcessingAlertPresenter internal constructor(
    private val chatLauncher: SupportChatLauncher,
    private val appAnalytics: AnalyticsTracker,
    private val sheetController: SheetController,
    private val transactionProcessingHelpCenterUseCase: TransactionProcessingAlertHelp,
    private val transactionChatExtraMetaFieldsMapper: TransactionMetaMapper
) : Presenter<TransactionProcessingAlertFragment>() {

    /**
     * Handles the click event on the "Contact Support" button.
     * Opens support chat and prepares chat metadata based on the transaction.
     *
     * @param transaction The transaction that triggered the alert.
     */
    fun onContactSupportClicked(transaction: Transaction) {
        // Tracking and chat run only while a view is attached; with no view the click has no
        // effect.
        view?.also {
            appAnalytics.trackTransactionAnotherQuestionClick(transaction)
            sheetController.trackToolsClick()
            // The chat is opened under the "transaction_history" source, with metadata built from
            // this transaction.
            chatLauncher.openSupportChat(
                "transaction_history",
                transactionChatExtraMetaFieldsMapper.buildMetadata(
                    transaction
                )
            )
        }
    }

    /**
     * Handles the click event on the "Keep Waiting" button.
     * Tracks the event and closes the bottom sheet.
     *
     * @param transaction The transaction that triggered the alert.
     */
    fun onKeepWaitingClicked(transaction: Transaction) {
        // This handler runs its tracking whether or not a view is attached.
        appAnalytics.trackTransactionKeepWaitingClick(transaction)
        sheetController.trackToolsClick()
    }

    /**
     * Handles the click event on the "Learn More" link.
     * Opens the appropriate help center page based on the alert type.
     *
     * @param transaction The transaction that triggered the alert.
     * @param alertType The type of transaction alert (deposit or withdrawal).
     */
    fun onLearnMoreClicked(transaction: Transaction, alertType: TransactionType) {
        sheetController.trackToolsClick()
        appAnalytics.trackTransactionLearnMoreClick(transaction)
        // Each TransactionType constant is mapped to exactly one help-center call.
        when(alertType) {
            TransactionType.DEPOSIT -> transactionProcessingHelpCenterUseCase.openTransactionHelp()
            TransactionType.WITHDRAW -> transactionProcessingHelpCenterUseCase.openDepositHelp()
        }
    }

    override fun onViewAttached(view: TransactionProcessingAlertFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // The help-center link is shown or hidden on every attach, including after recreation, so
        // it always follows the current flag.
        if (transactionProcessingHelpCenterUseCase.isHelpCenterEnabled()) {
            view.showHelpCenterLink()
        } else {
            view.hideHelpCenterLink()
        }
        // The step-opened event is sent only on first creation, so reattaching after recreation
        // does not count it again.
        if (isFirstCreation) {
            appAnalytics.trackTransactionContactSupportStepOpened(view.transaction)
        }
    }
}
