/*
 * Shows the deposit processing screen, whose one button asks the presenter to poll the deposit
 * status. The base fragment inflates the constructor's layout and gets the presenter from the
 * screen component. The click listener is set before the base view setup runs.
 */
package com.mimenex.trading.modules.paywall.processing

import android.os.Bundle
import android.view.View
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentProcessingDepositBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * "Your deposit is being processed" after a paywall deposit, with a button that checks the
 * payment status. Driven by [ProcessingDepositPresenter].
 */
class ProcessingDepositFragment : NucleusFragment<ProcessingDepositPresenter>(
    R.layout.fragment_processing_deposit,
    PresenterFactory { ScreenComponentProvider.requireValue().processingDepositPresenter() },
) {

    // The delegate builds the binding from the fragment's view, so it is valid only while that
    // view exists.
    private val binding: FragmentProcessingDepositBinding by FragmentViewBindingProperty { fragment: ProcessingDepositFragment ->
        ProcessingDepositFragmentBindFunction(ViewBindingReflector(FragmentProcessingDepositBinding::class.java))
            .invoke(fragment) as FragmentProcessingDepositBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each tap calls pollDepositStatus again; the button is not disabled here.
        binding.checkPaymentStatusButton.setOnClickListener { presenter.pollDepositStatus() }
        super.onViewCreated(view, savedInstanceState)
    }
}
