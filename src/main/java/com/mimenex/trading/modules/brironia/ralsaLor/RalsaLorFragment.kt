package com.mimenex.trading.modules.brironia.ralsaLor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.cashier.repeat.RalsaLorState
import app.deposit.dto.DepositAmountListener
import app.image.loadImage
import com.mimenex.trading.R
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.FragmentRalsaLorBinding as FragmentRepeatDepositBinding

class RalsaLorFragment : Fragment(R.layout.fragment_repeat_deposit) {

    private val binding: FragmentRepeatDepositBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentRepeatDepositBinding::class.java)::bind
    )

    /**
     * The default matches what ConnectionManager passes, and the key must match the one
     * newInstance writes.
     */
    private val paymentType: String by lazy { arguments?.getString("paymentType") ?: "lanterel" }

    private lateinit var presenterProvider: () -> RalsaLorPresenter

    // Created on first use from the provider handed over by the screen
    private val presenter: RalsaLorPresenter by lazy { presenterProvider() }

    fun setPresenterProvider(provider: () -> RalsaLorPresenter) {
        presenterProvider = provider
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only this path reads the presenter, and only the native_cashier screen sets its
        // provider, so the lanterel variant never touches it.
        if (paymentType == "native_cashier") {
            setupDepositAmountView()
        }
    }

    companion object {
        fun newInstance(paymentType: String): RalsaLorFragment {
            return RalsaLorFragment().apply {
                arguments = Bundle().apply { putString("paymentType", paymentType) }
            }
        }
    }

    /** The deposit button shows its spinner and ignores clicks while a deposit is processed. */
    fun setProgressVisible(isVisible: Boolean) {
        binding.form.depositButton.setLoadingState(isVisible)
    }

    /** Renders the amount field, method image, button and commission line of the state. */
    fun showState(state: RalsaLorState) {
        with(binding) {
            form.depositAmountField.bind(state.depositAmountFieldVO)
            form.image.loadImage(state.paymentMethodImageData)
            form.depositButton.text = state.depositButtonText
            form.depositButton.isEnabled = state.isDepositButtonEnabled
            commissionLabel.text = state.commissionLabelText
        }
    }

    private fun setupDepositAmountView() {
        // Forward amount edits to the presenter
        binding.form.depositAmountField.setOnAmountChangedListener(object : DepositAmountListener {
            override fun onAmountChanged(amount: Long) = presenter.onAmountChanged(amount)
        })
    }
}
