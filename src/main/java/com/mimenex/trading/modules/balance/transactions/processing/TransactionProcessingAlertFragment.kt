/*
 * Presents the sheet for a transaction that is still processing. The transaction and a
 * TransactionProcessingAlertData are both read lazily from the arguments set in newInstance. The
 * data fills the title, the description and the support button text, and each button passes the
 * transaction to the presenter. showHelpCenterLink and hideHelpCenterLink turn the description
 * into a tappable link and back.
 */
package com.mimenex.trading.modules.balance.transactions.processing

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Transaction
import com.mimenex.trading.databinding.FragmentTransactionProcessingAlertBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import transactions.alert.TransactionProcessingAlertData
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Sheet shown for a transaction that is still processing: what is going on, "contact support",
 * "keep waiting" and, when the help center is on, a "learn more" link in the description.
 * Driven by [TransactionProcessingAlertPresenter].
 */
class TransactionProcessingAlertFragment : NucleusFragment<TransactionProcessingAlertPresenter>(
    R.layout.fragment_transaction_processing_alert,
    PresenterFactory { ScreenComponentProvider.requireValue().transactionProcessingAlertPresenter() },
) {

    private val binding: FragmentTransactionProcessingAlertBinding by FragmentViewBindingProperty { fragment: TransactionProcessingAlertFragment ->
        FragmentBindingFunction(ViewBindingReflector(FragmentTransactionProcessingAlertBinding::class.java))
            .invoke(fragment) as FragmentTransactionProcessingAlertBinding
    }

    // Read from the arguments on first access, which needs the bundle built by newInstance.
    val transaction: Transaction by lazy { TransactionArgumentLoader(this, ARG_TRANSACTION, null).invoke() }

    private val alertData: TransactionProcessingAlertData by lazy {
        TransactionProcessingAlertDataArgumentLoader(this, ARG_ALERT_DATA, null).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts come from the arguments on every view creation, so a re-created view gets them
        // again without the presenter.
        binding.title.text = alertData.title
        binding.description.text = alertData.description
        binding.buttons.anotherQuestionButton.text = alertData.supportButtonText
        binding.buttons.anotherQuestionButton.setOnClickListener { presenter.onContactSupportClicked(transaction) }
        binding.buttons.keepWaitingButton.setOnClickListener { presenter.onKeepWaitingClicked(transaction) }
        super.onViewCreated(view, savedInstanceState)
    }

    fun onLearnMoreClicked() {
        // Sends alertData.type to the presenter along with the transaction.
        presenter.onLearnMoreClicked(transaction, alertData.type)
    }

    fun showHelpCenterLink() {
        val learnMore = LearnMoreClickAction(this)
        // The click action is created once per call and reused for every tap on the description.
        binding.description.setOnClickListener { learnMore.invoke() }
        binding.description.isClickable = true
    }

    fun hideHelpCenterLink() {
        // Removing the listener does not reset the view's clickability, so isClickable is cleared
        // as well to stop the description reacting to taps.
        binding.description.setOnClickListener(null)
        binding.description.isClickable = false
    }

    companion object {
        private const val ARG_TRANSACTION = "transaction"
        private const val ARG_ALERT_DATA = "alert_data"

        fun newInstance(transaction: Transaction, alertData: TransactionProcessingAlertData) =
            TransactionProcessingAlertFragment().apply {
                arguments = bundleOf(ARG_TRANSACTION to transaction, ARG_ALERT_DATA to alertData)
            }
    }
}
