/*
 * Android toolbar widget that inflates its layout through a binding and sends clicks from the
 * payment button and the optional rebuy button to the presenter. The presenter is supplied by the
 * factory lambda passed to the base class. As the PaymentScreenView implementation, it sets
 * labels, visibility, the loading state and the enabled state. When the layout has no rebuy
 * button, only the payment button's label and state change.
 */
package com.mimenex.trading.modules.trading.toolbar.components.deposit

import android.content.Context
import android.util.AttributeSet
import ui.binding.ViewBindingReflector
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewToolbarDepositBinding
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import payment.view.PaymentScreenView

class DepositToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConnectionManager<DepositToolbarPresenter>(
    context = context,
    attributeSet = attributeSet,
    defStyle = defStyle,
    {
        /**
         * Factory the base class calls to get the presenter; it requires the screen component to
         * be available.
         */
        ScreenComponentProvider.requireValue().depositToolbarPresenter()
    }
), PaymentScreenView {

    private val binding: ViewToolbarDepositBinding

    init {
        binding = ViewBindingReflector(ViewToolbarDepositBinding::class.java)
            .inflateBinding(this.context.layoutInflater, this, true)
        binding.paymentButton.setOnClickListener {
            presenter.onPaymentClick()
        }
        // The binding field is nullable because the rebuy button exists only in some layout
        // variants; both buttons trigger the same presenter action.
        binding.rebuyButton?.setOnClickListener {
            presenter.onPaymentClick()
        }
    }

    override fun showErrorMessage() {
        binding.paymentButton.setText(R.string.add_funds_short)
        // Only when a separate rebuy button exists is the payment button shown and the rebuy
        // button hidden.
        if (binding.rebuyButton != null) {
            binding.paymentButton.visibility = VISIBLE
            binding.rebuyButton?.visibility = GONE
        }
    }

    override fun clearErrorMessage() {
        binding.paymentButton.setText(R.string.rebuy)
        // With a separate rebuy button, that button replaces the payment button; otherwise only
        // the label changes.
        if (binding.rebuyButton != null) {
            binding.paymentButton.visibility = GONE
            binding.rebuyButton?.visibility = VISIBLE
        }
    }

    override fun setLoadingState(isInLoadingState: Boolean) {
        // Only the payment button shows a loading state.
        binding.paymentButton.setLoadingState(isInLoadingState)
    }

    override fun setPaymentEnabled(isEnabled: Boolean) {
        binding.paymentButton.isEnabled = isEnabled
        // Both buttons always share a single enabled flag.
        binding.rebuyButton?.isEnabled = isEnabled
    }

    companion object
}
