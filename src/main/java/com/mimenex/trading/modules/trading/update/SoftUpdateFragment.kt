/*
 * Offers an optional app update. The update button calls presenter.requestSoftUpdate, and the
 * presenter supplies the logo through setLogo. Its presenter comes from the main component, unlike
 * the screen component the other fragments here use.
 */
package com.mimenex.trading.modules.trading.update

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.di3.MainComponentProvider
import app.injection.getSoftUpdatePresenter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSoftUpdateBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import transitions.setAxisZClosableTransitions
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * "A new version is available" over the trading screen: the app logo and an update button;
 * closing it leaves the old version running. Driven by [SoftUpdateFragmentPresenter].
 */
class SoftUpdateFragment : NucleusFragment<SoftUpdateFragmentPresenter>(
    R.layout.fragment_soft_update,
    PresenterFactory { MainComponentProvider.requireValue().getSoftUpdatePresenter() },
) {

    private val binding: FragmentSoftUpdateBinding by FragmentViewBindingProperty { fragment: SoftUpdateFragment ->
        SoftUpdateBindFunction(ViewBindingReflector(FragmentSoftUpdateBinding::class.java))
            .invoke(fragment) as FragmentSoftUpdateBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the fragment's view exists, so the transitions are set before
        // the fragment is first shown.
        setAxisZClosableTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.updateButton.setOnClickListener { presenter.requestSoftUpdate() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setLogo(logo: Drawable) {
        binding.updateLogo.setImageDrawable(logo)
    }
}
