package com.mimenex.trading.modules.brironia.ralsaLor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di3.ErrorComponentProvider
import app.loadstate.LoadState
import kotlinx.coroutines.launch
import app.cashier.repeat.RalsaLorState
import app.deposit.dto.DepositAmountListener
import app.image.loadImage
import com.mimenex.trading.R
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import com.mimenex.trading.databinding.FragmentRalsaLorBinding

class RalsaLorFragment : Fragment(R.layout.fragment_repeat_deposit) {

    private val binding: FragmentRalsaLorBinding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentRalsaLorBinding::class.java)::bind
    )

    /**
     * The default matches what ConnectionManager passes, and the key must match the one
     * newInstance writes.
     */
    private val paymentType: String by lazy { arguments?.getString("paymentType") ?: "lanterel" }

    // the screen hands its provider over; a fragment that the system recreates takes the cashier component's
    private var presenterProvider: () -> RalsaLorPresenter = { ErrorComponentProvider.requireValue().getRalsaLorPresenter() }

    // Created on first use from the provider handed over by the screen
    private val presenter: RalsaLorPresenter by lazy { presenterProvider() }

    fun setPresenterProvider(provider: () -> RalsaLorPresenter) {
        presenterProvider = provider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // both variants have a presenter: the screen of each sets its provider
        setupDepositAmountView()
        binding.form.depositButton.setOnClickListener { presenter.onRalsaLorClick(paymentType) }
        binding.cashierButton.setOnClickListener { presenter.onRetryClick() }
        viewLifecycleOwner.lifecycleScope.launch { presenter.state.collect(::showLoadState) }
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /** The spinner while the last deposit loads, its form once loaded; with none to repeat only the cashier button. */
    private fun showLoadState(state: LoadState) = with(binding) {
        progressBar.isVisible = state == LoadState.LOADING
        form.root.isVisible = state == LoadState.DATA
        commissionLabel.isVisible = state == LoadState.DATA
        errorLayout.isVisible = state == LoadState.ERROR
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
        // the presenter's completion handler calls this on a worker thread: the view is changed on the main thread
        view?.post { if (view != null) binding.form.depositButton.setLoadingState(isVisible) }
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
