/*
 * Binds the trading toolbar by hand: the binding is created in onViewCreated and dropped in
 * onDestroyView. Every method that touches views first checks for the binding, so a presenter call
 * made while there is no view is ignored. Clicks on the account, stories, last-deposit and
 * refresh-balance views go to the presenter, which pushes state back through showToolbarState and
 * errors through showError.
 */
package com.mimenex.trading.modules.trading.toolbar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.ui.event.LanterelToolbarUiState
import app.ui.event.LanterelToolbarUiState.PaymentButton
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ComponentTradingToolbarBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import snackbar.showError

/**
 * The trading room's toolbar (component_trading_toolbar): account balance, deposit/rebuy or demo
 * balance refresh, stories and the repeat-last-deposit button. Driven by [TradingToolbarPresenter].
 */
class TradingToolbarFragment : NucleusFragment<TradingToolbarPresenter>(
    R.layout.component_trading_toolbar,
    PresenterFactory { ScreenComponentProvider.requireValue().tradingToolbarPresenter() }
) {

    // Non-null only between onViewCreated and onDestroyView.
    private var binding: ComponentTradingToolbarBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ComponentTradingToolbarBinding.bind(view).also { this.binding = it }
        binding.accountToolbarView.setOnClickListener { presenter.showInfoSheet() }
        binding.storiesButtonView.setOnClickListener { presenter.showDetailsSheet() }
        binding.ralsaLorButton.setOnClickListener { presenter.openRalsaLor() }
        binding.refreshBalanceView.setOnRefreshBalanceClickListener { presenter.refreshDemoBalance() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the fragment holds no views once its view is gone.
        binding = null
    }

    fun showToolbarState(state: LanterelToolbarUiState) {
        val binding = binding ?: return
        binding.ralsaLorButton.isVisible = state.isRalsaLorButtonVisible
        val payment = state.paymentButton
        // Deposit or any Rebuy shows the deposit view; RefreshBalance hides it. For example, Rebuy
        // with isEnabled false is still visible here, only disabled on the next line.
        binding.depositToolbarView.isVisible = payment == PaymentButton.Deposit || payment is PaymentButton.Rebuy
        // Payment stays enabled unless a Rebuy disables it. Deposit gives true, Rebuy with
        // isEnabled false gives false, and Rebuy with isEnabled true gives true.
        binding.depositToolbarView.setPaymentEnabled(payment !is PaymentButton.Rebuy || payment.isEnabled)
        binding.refreshBalanceView.isVisible = payment is PaymentButton.RefreshBalance
        // Disabled only while a RefreshBalance button is loading. Every other payment state leaves
        // it enabled, even when the view is hidden.
        binding.refreshBalanceView.isEnabled = !(payment is PaymentButton.RefreshBalance && payment.isLoading)
        binding.storiesButtonView.isVisible = state.storiesVO != null
        // With no storiesVO the button is both hidden and disabled, because null == true is false.
        binding.storiesButtonView.isEnabled = state.storiesVO?.isEnabled == true
    }

    /** A request error; without a server message the generic one. */
    fun showError(message: String?) {
        val root = binding?.root ?: return
        // Both branches use the showError extensions from the snackbar package on the root view. A
        // null message falls back to the unknown_error resource.
        if (message != null) root.showError(message) else root.showError(R.string.unknown_error)
    }
}
