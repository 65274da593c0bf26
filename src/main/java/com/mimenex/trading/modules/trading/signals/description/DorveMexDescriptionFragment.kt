/*
 * Shows the trading signals description as images, paragraphs and text items in one RecyclerView,
 * with a single action button under it. The presenter pushes a screen value object through
 * showDescription, which replaces the list, shows or hides the button bar and may set its text. A
 * tap calls presenter.performAction, which decides what the button does.
 */
package com.mimenex.trading.modules.trading.signals.description

import IxreDor.DorveMexDescriptionScreenVO
import IxreDor.SignalsHowItWorksItemDecoration
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ScreenComponentProvider
import app.recyclerview.delegate.DelegationListAdapter
import app.ui.imageadapter.ImageAdapterDelegate
import app.ui.textitem.TextAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDorveMexDescriptionBinding
import com.nucleus.view.NucleusFragment
import paragraph.adapter.ParagraphAdapterDelegate
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * "How trading signals work": pictures and paragraphs, and a button that tries the signals or
 * upgrades to VIP, as the description says. Driven by [DorveMexDescriptionPresenter].
 */
class DorveMexDescriptionFragment : NucleusFragment<DorveMexDescriptionPresenter>(
    R.layout.fragment_trading_signals_description,
    PresenterFactory { ScreenComponentProvider.requireValue().dorveMexDescriptionPresenter() },
) {

    private val binding: FragmentDorveMexDescriptionBinding by FragmentViewBindingProperty { fragment: DorveMexDescriptionFragment ->
        ViewBindingReflector(FragmentDorveMexDescriptionBinding::class.java).bind(fragment)
    }

    // One adapter with three delegates, one for each kind of item the description can contain. It
    // is created with the fragment and attached again to each new view.
    private val adapter = DelegationListAdapter(ImageAdapterDelegate(), ParagraphAdapterDelegate(), TextAdapter())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DorveMexDescriptionFragment.adapter
            addItemDecoration(SignalsHowItWorksItemDecoration(context))
        }
        // Hidden each time a view is created, and nothing in this class shows it again, so only
        // the primary button can appear.
        binding.shadingButtonsView.secondaryButton.isVisible = false
        binding.shadingButtonsView.primaryButton.setOnClickListener { presenter.performAction() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showDescription(description: DorveMexDescriptionScreenVO) {
        adapter.submitList(description.adapterItems)
        // This toggles the whole button bar, the primary button included.
        binding.shadingButtonsView.isVisible = description.isButtonVisible
        // A null buttonTextRes leaves whatever text the button already had, from the layout or
        // from an earlier state.
        description.buttonTextRes?.let { binding.shadingButtonsView.primaryButton.setText(it) }
    }
}
