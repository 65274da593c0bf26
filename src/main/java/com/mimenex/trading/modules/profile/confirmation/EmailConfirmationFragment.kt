/*
 * Fills an alert modal for e-mail confirmation and reports errors from its presenter as snackbars.
 * The subtitle text comes from the presenter. The positive button asks the presenter to resend the
 * link and the negative one to change the address. The presenter calls the two error methods back
 * when a request fails.
 */
package com.mimenex.trading.modules.profile.confirmation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import app.di3.ScreenComponentProvider
import app.snackbar.analytics.showError
import app.snackbar.analytics.showErrorRes
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentEmailConfirmationBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks the user to confirm the profile e-mail: send the confirmation link again, or change the
 * address.
 */
class EmailConfirmationFragment : NucleusFragment<EmailConfirmationPresenter>(
    R.layout.fragment_email_confirmation,
    PresenterFactory { ScreenComponentProvider.requireValue().emailConfirmationPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: EmailConfirmationFragment ->
        EmailConfirmationFragmentBindFunction(ViewBindingReflector(FragmentEmailConfirmationBinding::class.java))
            .invoke(fragment) as FragmentEmailConfirmationBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EmailConfirmationFragmentTransitionFunction(this).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val modal = binding.alertModalView
        modal.setTitle(getString(R.string.email_confirmation_title))
        // Read from the presenter each time the view is made, so a recreated view shows the text
        // as the presenter has it at that moment.
        modal.setSubTitle(presenter.getSendLinkText())
        modal.positiveButton.text = getString(R.string.email_confirmation_send)
        modal.negativeButton.text = getString(R.string.email_confirmation_change)
        modal.positiveButton.setOnClickListener { presenter.onSendLinkClicked() }
        modal.negativeButton.setOnClickListener { presenter.onChangeEmailClicked() }
        // super is called only after the modal is configured, so the base class's view step sees
        // the finished screen.
        super.onViewCreated(view, savedInstanceState)
    }

    fun showErrorRes(@StringRes textRes: Int) {
        requireView().showErrorRes(textRes)
    }

    fun showErrorMessage(errorMessage: String?) {
        // Null, empty or whitespace-only messages fall back to the generic unknown-error text: "
        // " shows R.string.unknown_error, while "Timeout" is shown as it is.
        if (errorMessage.isNullOrBlank()) showErrorRes(R.string.unknown_error) else requireView().showError(errorMessage)
    }
}
