/*
 * Shows one callback card whose content comes entirely from the presenter. updateState copies a
 * QuaveVikVO onto the icon, header and description, the visibility of the three buttons and the
 * error view, and the request button's loading state. The buttons hold no logic and only forward
 * taps to the presenter that PresenterFactory takes from the screen component.
 */
package com.mimenex.trading.modules.support.callback

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.quavevik.QuaveVikVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentQuaveVikBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The personal callback sheet: request a callback to the profile's phone number, or add/change
 * the number on the account page.
 */
class QuaveVikFragment : NucleusFragment<QuaveVikPresenter>(
    R.layout.fragment_personal_callback,
    PresenterFactory { ScreenComponentProvider.requireValue().quaveVikPresenter() }
) {

    private val binding by FragmentViewBindingProperty(
        QuaveVikBinderFunction(ViewBindingReflector(FragmentQuaveVikBinding::class.java))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate is built from QuaveVikBinderFunction, and both methods cast its value to
        // FragmentQuaveVikBinding; the cast throws if the delegate yields another type.
        with(binding as FragmentQuaveVikBinding) {
            requestCallbackButton.setOnClickListener { presenter.loadCallbacks() }
            addNumberButton.setOnClickListener { presenter.refresh() }
            changeNumberButton.setOnClickListener { presenter.stopPolling() }
        }
    }

    fun updateState(state: QuaveVikVO) {
        with(binding as FragmentQuaveVikBinding) {
            icon.setImageDrawable(state.image)
            header.text = state.header
            description.text = state.description
            addNumberButton.isVisible = state.isAddNumberButtonVisible
            requestCallbackButton.isVisible = state.isRequestCallbackButtonVisible
            // Loading is set separately from visibility, so a hidden button still keeps the
            // loading flag from the VO.
            requestCallbackButton.setLoadingState(state.isRequestCallbackButtonLoading)
            changeNumberButton.isVisible = state.isChangeButtonVisible
            error.isVisible = state.isErrorVisible
        }
    }
}
