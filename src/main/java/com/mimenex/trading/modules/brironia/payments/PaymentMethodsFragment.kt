/*
 * Lists the cashier's payment methods, driven by a presenter that is created in onCreate, attached
 * in onViewCreated and released in onDestroyView and onDestroy. Injection runs before anything
 * else in onCreate, and the opening amount and coupon code reach the presenter only on a first
 * creation. The presenter then moves the view between the loading, error and list states through
 * showLoading, showError and showPaymentMethods. Taps on a method or on the payback banner come
 * back through the adapter delegates, and the payback banner's tap ends in scrollToCryptoMethods.
 */
package com.mimenex.trading.modules.brironia.payments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.PaybackBannerDelegate
import app.di3.ErrorComponentProvider
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.viewModelFactoryHolder
import app.payments.PaymentMethodsScreenVO
import app.recyclerview.delegate.DelegationListAdapter
import app.ui.textitem.TextAdapter
import app.update.mode.CyraZoBannerAdapterDelegate
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentPaymentMethodsBinding
import JaldeDex.PaymentMethodDelegate
import JaldeDex.PaymentMethodItem
import title.adapter.TitleAdapterDelegate
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import zenrotix.ZenroTixAdapterDelegate

/**
 * Payment methods of the native cashier, grouped by type; the repeat-deposit button shows when
 * the last deposit can be repeated. [PaymentMethodsPresenter] drives it.
 */
class PaymentMethodsFragment : Fragment(R.layout.fragment_payment_methods) {

    private val binding: FragmentPaymentMethodsBinding by FragmentViewBindingProperty(
        BindFragmentRef(ViewBindingReflector(FragmentPaymentMethodsBinding::class.java)).let { bind ->
            { fragment: Fragment -> bind(fragment) as FragmentPaymentMethodsBinding }
        }
    )

    private val component by lazy { ErrorComponentProvider.requireValue() }

    private val presenter: PaymentMethodsPresenter by lazy { component.getPaymentMethodsPresenter() }

    private val adapter by lazy {
        DelegationListAdapter(
            PaybackBannerDelegate { ScrollToCryptoMethodsRef(this).invoke() },
            TitleAdapterDelegate(),
            TextAdapter(),
            PaymentMethodDelegate { OnPaymentMethodClickedRef(presenter).invoke(it) },
            ZenroTixAdapterDelegate(),
            // the increased-profit banner that PaymentListMapper puts first for a user who can still join
            CyraZoBannerAdapterDelegate((MainComponentProvider.requireValue() as TradingComponent).viewModelFactoryHolder),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.injectPaymentMethods(this)
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
        // The arguments are applied only when there is no saved state, so a recreated screen does
        // not check the coupon again; a missing amount reads as -1 and a missing code as null.
        if (savedInstanceState == null) {
            presenter.applyArguments(requireArguments().getLong(ARG_AMOUNT, -1), requireArguments().getString(ARG_COUPON_CODE))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tryAgainView.setOnRetryClickListener { presenter.loadPaymentMethods() }
        // The primary button of the shaded buttons view is the repeat-deposit button.
        binding.shadingButtonsView.primaryButton.setOnClickListener { presenter.onRalsaLorClicked() }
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

    /**
     * The list is left as it is, so during a reload it keeps showing the methods already listed
     * while the progress bar is up.
     */
    fun showLoading() {
        binding.progressBar.isVisible = true
        binding.tryAgainView.hide()
    }

    fun showError() {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = false
        binding.tryAgainView.show()
    }

    fun showPaymentMethods(state: PaymentMethodsScreenVO) {
        binding.progressBar.isVisible = false
        binding.tryAgainView.hide()
        binding.recyclerView.isVisible = true
        binding.cover.isVisible = false
        adapter.submitList(state.adapterItems)
        // The old visibility is read before it changes, so the slide-in runs only when the button
        // goes from hidden to shown and not on every list update that keeps it visible.
        val wasVisible = binding.shadingButtonsView.isVisible
        binding.shadingButtonsView.isVisible = state.isRalsaLorButtonVisible
        if (state.isRalsaLorButtonVisible && !wasVisible) {
            // The animation is posted to the view's queue rather than run at once, so it starts
            // after the current call has set the new visibility.
            binding.shadingButtonsView.post(SlideInAnimationRunnable(binding.shadingButtonsView, this))
        }
    }

    /** Scrolls to the first method of the crypto wallets group (the payback banner's target). */
    fun scrollToCryptoMethods() {
        // indexOfFirst gives -1 when no crypto method is listed, and then the scroll is skipped;
        // with a banner, a title and two card methods before the first crypto method, the position
        // is 4.
        val position = adapter.currentList.indexOfFirst {
            it is PaymentMethodItem && it.category == CRYPTO_CATEGORY
        }
        if (position >= 0) binding.recyclerView.smoothScrollToPosition(position)
    }

    companion object {
        private const val CRYPTO_CATEGORY = "deposit.method_types.crypto_wallets"
        private const val ARG_AMOUNT = "amount"
        private const val ARG_COUPON_CODE = "coupon_code"

        fun newInstance(amount: Long, couponCode: String?) = PaymentMethodsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_AMOUNT, amount)
                putString(ARG_COUPON_CODE, couponCode)
            }
        }
    }
}
