/*
 * Renders the trading-signals screen as one RecyclerView of mixed items and switches it between
 * loading, data and error. The presenter calls showLoading, showData or showError to choose which
 * of the list and the error view is visible, and showDorveMex to replace the items. Content and
 * visibility are set independently, so items can be submitted while the list is still hidden. Taps
 * on the how-it-works item, on a current signal and on retry go back to the presenter.
 */
package com.mimenex.trading.modules.trading.signals.screen

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ScreenComponentProvider
import app.dorvemex.DorveMexDescriptionDelegate
import app.recyclerview.delegate.DelegationListAdapter
import app.signals.history.DorveMexScreenVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDorveMexBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import signals.ActualTradingSignalAdapterDelegate
import title.adapter.TitleAdapterDelegate
import trading.history.adapter.HistoryTradingSignalAdapterDelegate
import trading.signal.deal.TradingSignalDealAdapterDelegate
import trading.signals.search.DorveMexSearchDelegate
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The trading-signals screen: how it works, the signal found for the current asset (or the
 * asset), the deals opened from signals and the past signals; an error view with retry when the
 * signals cannot be loaded. Driven by [DorveMexPresenter].
 */
class DorveMexFragment : NucleusFragment<DorveMexPresenter>(
    R.layout.fragment_trading_signals,
    PresenterFactory { ScreenComponentProvider.requireValue().dorveMexPresenter() },
) {

    private val binding: FragmentDorveMexBinding by FragmentViewBindingProperty { fragment: DorveMexFragment ->
        FragmentBinder(ViewBindingReflector(FragmentDorveMexBinding::class.java)).invoke(fragment)
    }

    // Six delegates, one for each kind of item in DorveMexScreenVO.items. Only the description and
    // current-signal delegates report taps; the other four only display their items.
    private val adapter = DelegationListAdapter(
        DorveMexDescriptionDelegate { presenter.onHowItWorksClick() },
        ActualTradingSignalAdapterDelegate { presenter.onSignalClick(it) },
        DorveMexSearchDelegate(),
        TradingSignalDealAdapterDelegate(),
        TitleAdapterDelegate(),
        HistoryTradingSignalAdapterDelegate(),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DorveMexFragment.adapter
        }
        binding.errorView.setOnRetryClickListener { presenter.onRetryClick() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showLoading() {
        // Loading hides both the list and the error view. Nothing in this class shows a progress
        // indicator.
        binding.errorView.hide()
        binding.recyclerView.isVisible = false
    }

    fun showData() {
        binding.errorView.hide()
        binding.recyclerView.isVisible = true
    }

    fun showError() {
        binding.recyclerView.isVisible = false
        // The message is always the generic unknown_error with a retry label. The retry tap
        // reaches presenter.onRetryClick through the listener set in onViewCreated.
        binding.errorView.showError(R.string.unknown_error, R.string.error_view_retry)
        binding.errorView.show()
    }

    fun showDorveMex(screen: DorveMexScreenVO) {
        // Only replaces the items. Visibility stays as the last of the three show methods set it.
        adapter.submitList(screen.items)
    }
}
