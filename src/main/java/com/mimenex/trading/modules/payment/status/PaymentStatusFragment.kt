/*
 * Shows the result of a payment, using the status and amount passed in the arguments. The fragment
 * ties the presenter to its own lifecycle itself: the presenter is created in onCreate and
 * destroyed in onDestroy, and attached in onViewCreated and dropped in onDestroyView. The
 * presenter then calls one show method. The two rejection variants share one setup that points the
 * button at the support modal, while the success button exits fullscreen.
 */
package com.mimenex.trading.modules.payment.status

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentPaymentStatusBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The result of a payment: success with the amount, or a rejection (with or without the amount)
 * and a button that asks the support chat about the deposit. Driven by [PaymentStatusPresenter].
 */
class PaymentStatusFragment : Fragment(R.layout.fragment_payment_status) {

    /**
     * Lazy, so the presenter is taken from the screen component only on first use, in onCreate.
     */
    private val presenter: PaymentStatusPresenter by lazy {
        ScreenComponentProvider.requireValue().paymentStatusPresenter()
    }

    /**
     * The delegate builds the binding from the fragment's view, so it is valid only while that
     * view exists.
     */
    private val binding: FragmentPaymentStatusBinding by FragmentViewBindingProperty { fragment: PaymentStatusFragment ->
        ViewBindingFunction(ViewBindingReflector(FragmentPaymentStatusBinding::class.java))
            .invoke(fragment) as FragmentPaymentStatusBinding
    }

    /** "success", "rejected" or "rejected_with_no_amount". */
    val paymentStatus: String by lazy { BundleArgumentLoader(this, STATUS_KEY, null).invoke() as String }

    /**
     * The amount is read with a fallback value given to the loader, whereas paymentStatus passes
     * null.
     */
    private val amount: String by lazy { BundleArgumentFallbackLoader(this, AMOUNT_KEY, "").invoke() as String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are set up before the presenter is created.
        TransitionsSetupFunction(this).invoke()
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument is true only when there is no saved state.
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        // The view is dropped before the base call, while the binding can still be read.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun showSuccess() {
        binding.statusImageView.setImageResource(R.drawable.ic_check_circle_16)
        binding.titleTextView.setText(R.string.payment_status_success_title)
        // The amount fills the format argument of the success text.
        binding.contentTextView.text = getString(R.string.payment_status_success_text, amount)
        binding.actionButton.setText(R.string.payment_status_continue)
        binding.actionButton.setOnClickListener { presenter.exitFullscreen() }
    }

    fun showRejected() {
        // The two rejection variants differ only in the content text; only this one includes the
        // amount.
        showRejection(getString(R.string.payment_status_rejected_text, amount))
    }

    fun showRejectedWithNoAmount() {
        showRejection(getString(R.string.payment_status_rejected_no_amount_text))
    }

    private fun showRejection(text: String) {
        binding.statusImageView.setImageResource(R.drawable.ic_clear_16)
        binding.titleTextView.setText(R.string.payment_status_rejected_title)
        binding.contentTextView.text = text
        binding.actionButton.setText(R.string.payment_status_ask_support)
        // In both rejection cases the button opens the deposit status modal instead of exiting.
        binding.actionButton.setOnClickListener { presenter.showDepositStatusModal() }
    }

    companion object {
        private const val STATUS_KEY = "payment_status"
        private const val AMOUNT_KEY = "amount"

        fun newInstance(paymentStatus: String, amount: String) = PaymentStatusFragment().apply {
            // These keys are the same ones that paymentStatus and amount read back.
            arguments = bundleOf(STATUS_KEY to paymentStatus, AMOUNT_KEY to amount)
        }
    }
}
