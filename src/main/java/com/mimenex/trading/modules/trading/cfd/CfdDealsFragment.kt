/*
 * Binds the CFD deal panel's views and sends every click (asset selector, investment, up, down,
 * open deal) to the presenter, which then pushes state back through the setters below. The binding
 * only lives between onViewCreated and onDestroyView, so each setter reads it null-safely and does
 * nothing while the view is gone. The binding is stored before super.onViewCreated runs, so a
 * setter called during that base call already finds it.
 */
package com.mimenex.trading.modules.trading.cfd

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.investment.panel.InvestmentPanelVO
import calderia.CfdDealTrendVO
import cashier.additionalinfo2.AssetPanelVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDealsCfdBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import snackbar.showError

/**
 * The CFD trading panel under the chart: asset and investment of the next deal, the up/down trend
 * switch, the commission and the button that opens the deal. Driven by [CfdDealsPresenter].
 */
class CfdDealsFragment : NucleusFragment<CfdDealsPresenter>(
    R.layout.fragment_deals_cfd,
    PresenterFactory { ScreenComponentProvider.requireValue().cfdDealsPresenter() }
) {

    // Null outside the view's lifetime; every setter starts from it with ?. or ?: return.
    private var binding: FragmentDealsCfdBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDealsCfdBinding.bind(view).also { this.binding = it }
        binding.configuration.assetsLayout.setOnClickListener { presenter.onAssetSelectorClick() }
        binding.configuration.investmentLayout.setOnClickListener { presenter.onInvestmentClick() }
        binding.buttons.trendUpButton.setOnClickListener { presenter.onCallClick() }
        binding.buttons.trendDownButton.setOnClickListener { presenter.onPutClick() }
        binding.buttons.createCfdDealButton.setOnClickListener { presenter.createDeal() }
        super.onViewCreated(view, savedInstanceState)
    }

    // Dropping the binding here stops a late presenter call from touching views of a destroyed
    // layout.
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The commission in percent of the investment, e.g. "0.02". */
    fun setInitialAmount(commissionPercent: String) {
        // The percent string is formatted into the commission resource text, e.g. "0.02" fills
        // that string's placeholder.
        binding?.commission?.text = getString(R.string.commission, commissionPercent)
    }

    fun setDealsPanelEnabled(isEnabled: Boolean) {
        // The deal button and both trend arrows are always enabled or disabled together.
        val buttons = binding?.buttons ?: return
        buttons.createCfdDealButton.isEnabled = isEnabled
        buttons.trendUpButton.isEnabled = isEnabled
        buttons.trendDownButton.isEnabled = isEnabled
    }

    fun setInvestmentPanel(panel: InvestmentPanelVO) {
        val configuration = binding?.configuration ?: return
        configuration.investmentValue.text = panel.sum
        // Alpha and selector state come from the presenter's view object, so a disabled investment
        // can look dimmed and ignore taps.
        configuration.investmentValue.alpha = panel.alpha
        configuration.investmentLayout.isEnabled = panel.isSelectorEnabled
    }

    fun setAssetsPanel(panel: AssetPanelVO) {
        val configuration = binding?.configuration ?: return
        configuration.assetsLabel.text = panel.label
        configuration.assetsName.text = panel.assetName
        configuration.assetsLayout.isEnabled = panel.isEnabled
    }

    /** The chosen trend: its arrow is selected and the deal button takes its colours. */
    fun setTrendVO(trend: CfdDealTrendVO) {
        val buttons = binding?.buttons ?: return
        buttons.trendUpButton.isSelected = trend.isUpSelected
        // Down is the negation of up, so exactly one arrow is selected at any time.
        buttons.trendDownButton.isSelected = !trend.isUpSelected
        buttons.createCfdCytaZo.setTextColor(ContextCompat.getColor(requireContext(), trend.textColorRes))
        buttons.createCfdDealButton.strokeColor = ContextCompat.getColor(requireContext(), trend.buttonStrokeColorRes)
        // The label is made visible on every call, so it shows once a trend has been set.
        buttons.createCfdCytaZo.isVisible = true
    }

    fun showMessage(@StringRes message: Int) {
        // Without a view there is no root to show the error on, and the message is dropped.
        binding?.root?.showError(message)
    }
}
