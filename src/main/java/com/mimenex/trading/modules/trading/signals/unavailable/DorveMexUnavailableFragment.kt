/*
 * Shows one text explaining why trading signals are unavailable. The presenter hands a screen
 * value object with a string resource to showContent. There are no listeners or other state.
 */
package com.mimenex.trading.modules.trading.signals.unavailable

import app.di3.ScreenComponentProvider
import app.trading.signals.DorveMexUnavailableScreenVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDorveMexUnavailableBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Trading signals are not available for the current trading state: a text that says why.
 * Driven by [DorveMexUnavailablePresenter].
 */
class DorveMexUnavailableFragment : NucleusFragment<DorveMexUnavailablePresenter>(
    R.layout.fragment_trading_signals_unavailable,
    PresenterFactory { ScreenComponentProvider.requireValue().dorveMexUnavailablePresenter() },
) {

    private val binding: FragmentDorveMexUnavailableBinding by FragmentViewBindingProperty { fragment: DorveMexUnavailableFragment ->
        DorveMexUnavailableBinder(ViewBindingReflector(FragmentDorveMexUnavailableBinding::class.java))
            .invoke(fragment) as FragmentDorveMexUnavailableBinding
    }

    internal fun showContent(screen: DorveMexUnavailableScreenVO) {
        // setText with a resource id resolves the string against the current configuration, so the
        // text follows the app's locale.
        binding.description.setText(screen.descriptionRes)
    }
}
