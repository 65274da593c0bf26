/*
 * showExpirations is the presenter's way in. It shows or hides the blitz views and the FTT lists
 * as two groups, each under one flag, then submits the turbo and binary item lists. Each submit
 * comes with a callback that scrolls its list to a position the presenter returns.
 */
package com.mimenex.trading.modules.trading.bin.expiration.selector

import DorlaTor.Expiration
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.recyclerview.delegate.DelegationListAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentExpirationBinding
import com.nucleus.view.NucleusFragment
import dravaVex.ExpirationScreenVO
import presenters.PresenterFactory
import selector.SelectorAdapterDelegate
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The expiration sheet: turbo and binary expiration times to pick from (FTT options), or the fixed
 * blitz duration while a blitz option is chosen. Driven by [ExpirationPresenter].
 */
class ExpirationFragment : NucleusFragment<ExpirationPresenter>(
    R.layout.fragment_expiration,
    PresenterFactory { ScreenComponentProvider.requireValue().expirationPresenter() },
) {

    private val binding: FragmentExpirationBinding by FragmentViewBindingProperty { fragment: ExpirationFragment ->
        ViewBindingReflector(FragmentExpirationBinding::class.java).bind(fragment)
    }

    // Both adapters share one delegate type and one click handler, so a pick from either list
    // reaches onExpirationClick the same way.
    private val turboAdapter by lazy {
        DelegationListAdapter(SelectorAdapterDelegate<Expiration>({ presenter.onExpirationClick(it) }))
    }

    private val binAdapter by lazy {
        DelegationListAdapter(SelectorAdapterDelegate<Expiration>({ presenter.onExpirationClick(it) }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.turboRecyclerView.adapter = turboAdapter
        binding.binRecyclerView.adapter = binAdapter
        super.onViewCreated(view, savedInstanceState)
    }

    fun showExpirations(screen: ExpirationScreenVO) {
        with(binding) {
            // Blitz button and label share one flag. All four FTT views share the other flag, so
            // headers never show without their lists.
            blitzButton.isVisible = screen.isBlitzExpirationVisible
            blitzLabel.isVisible = screen.isBlitzExpirationVisible
            blitzButton.text = screen.blitzButtonText
            turboHeader.isVisible = screen.isFttExpirationVisible
            turboRecyclerView.isVisible = screen.isFttExpirationVisible
            binHeader.isVisible = screen.isFttExpirationVisible
            binRecyclerView.isVisible = screen.isFttExpirationVisible
        }
        // Scrolling runs in the submit callback, so it acts on the list just submitted.
        turboAdapter.submitList(screen.turboExpirationSelectorItems) { scrollToSelectedTurboPosition() }
        binAdapter.submitList(screen.binExpirationSelectorItems) { scrollToSelectedBinPosition() }
    }

    fun scrollToSelectedTurboPosition() {
        val index = presenter.getExpirationCount()
        // A negative index, such as -1, leaves the list where it is.
        if (index >= 0) binding.turboRecyclerView.scrollToPosition(index)
    }

    fun scrollToSelectedBinPosition() {
        val index = presenter.getSelectedPosition()
        if (index >= 0) binding.binRecyclerView.scrollToPosition(index)
    }
}
