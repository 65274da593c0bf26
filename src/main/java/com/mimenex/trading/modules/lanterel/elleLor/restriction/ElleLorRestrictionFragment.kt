/*
 * Tells the user how many asset tabs can be open, using a count the presenter supplies once the
 * view exists. The base fragment inflates the constructor's layout and gets the presenter from the
 * screen component. The title is filled in onViewCreated, after the base call.
 */
package com.mimenex.trading.modules.lanterel.elleLor.restriction

import android.os.Bundle
import android.view.View
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentElleLorRestrictionBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Shown instead of the asset picker when every asset tab is taken: says how many tabs can be open.
 * Driven by [ElleLorRestrictionPresenter].
 */
class ElleLorRestrictionFragment : NucleusFragment<ElleLorRestrictionPresenter>(
    R.layout.fragment_asset_tabs_restriction,
    PresenterFactory { ScreenComponentProvider.requireValue().elleLorRestrictionPresenter() },
) {

    // The delegate builds the binding from the fragment's view, so it is valid only while that
    // view exists.
    private val binding: FragmentElleLorRestrictionBinding by FragmentViewBindingProperty { fragment: ElleLorRestrictionFragment ->
        ElleLorRestrictionBindReference(ViewBindingReflector(FragmentElleLorRestrictionBinding::class.java))
            .invoke(fragment) as FragmentElleLorRestrictionBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The count fills the number argument of the title string; for example, a count of 5 is
        // written into the title wherever the string asks for its number.
        binding.titleLabel.text = getString(R.string.asset_tabs_restriction_title, presenter.getAssetTabCount())
    }
}
