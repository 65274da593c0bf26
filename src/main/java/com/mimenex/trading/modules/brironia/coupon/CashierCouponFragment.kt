/*
 * Lets the user type a coupon code and activate it, passing each edit and the activate tap to the
 * presenter. The presenter follows the fragment's lifecycle and answers with showLoading,
 * showActivated or showError. Each of these sets the activate button's loading state, and
 * showActivated also writes back the code, the status texts and the bonus details.
 */
package com.mimenex.trading.modules.brironia.coupon

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.cashier.coupon.CashierCouponNormalState
import app.di3.ErrorComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentCashierCouponBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Coupon code entry of the native cashier: the user types a code and activates it; an activated
 * coupon shows its bonus, a rejected one its error. [CashierCouponPresenter] drives it.
 */
class CashierCouponFragment : Fragment(R.layout.fragment_cashier_coupon) {

    private val binding by FragmentViewBindingProperty(
        CashierCouponBinder(ViewBindingReflector(FragmentCashierCouponBinding::class.java))
    )

    private val presenter: CashierCouponPresenter by lazy {
        ErrorComponentProvider.requireValue().getCouponPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activateButton.setOnClickListener { presenter.loadCoupons() }
        presenter.takeView(this, savedInstanceState == null)
        // Registered after the view is taken so the restored text does not count as an edit.
        binding.coupon.doAfterTextChanged { presenter.onCodeChanged(it?.toString().orEmpty()) }
    }

    override fun onDestroyView() {
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun showActivated(state: CashierCouponNormalState) {
        binding.activateButton.setLoadingState(false)
        binding.activateButton.isEnabled = state.activateButtonEnabled
        // The text is set only when it differs, because setText would fire the after-text-changed
        // listener and send the same code back to onCodeChanged, and would also reset the cursor
        // while the user types.
        if (binding.coupon.text?.toString() != state.couponCode) {
            binding.coupon.setText(state.couponCode)
        }
        // An empty text becomes null so the container shows no error line at all rather than an
        // empty one; the helper text on the next line works the same way.
        binding.couponContainer.error = state.errorStatusText.ifEmpty { null }
        binding.couponContainer.helperText = state.couponStatusText.ifEmpty { null }
        binding.couponInformationLayout.isVisible = state.couponActivated
        binding.couponPercentLabel.text = state.couponBonusText
        binding.couponDescriptionLabel.text = state.couponDescriptionText
    }

    fun showLoading() {
        binding.activateButton.setLoadingState(true)
    }

    fun showError(@StringRes message: Int) {
        binding.activateButton.setLoadingState(false)
        // This error stays until the next showActivated call replaces it with the state's own
        // error text.
        binding.couponContainer.error = getString(message)
    }
}
