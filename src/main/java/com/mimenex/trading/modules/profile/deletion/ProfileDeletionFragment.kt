/*
 * Collects the password and hands it to the presenter's deleteAccount once the delete button's
 * hold is confirmed. A confirmed hold starts submitForm from the form base, and submit then reads
 * the password field. Server errors for the "password" field are placed on the password container.
 * Request failures go through the base's showRequestError.
 */
package com.mimenex.trading.modules.profile.deletion

import android.view.View
import android.os.Bundle
import app.di3.ScreenComponentProvider
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.databinding.FragmentProfileDeletionBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import com.mimenex.trading.views.components.buttons.ProgressHoldableButton
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Deletes (blocks) the profile after the password is entered and the button is held down.
 */
class ProfileDeletionFragment : FormSnackbarFragment<ProfileDeletionFragment, ProfileDeletionPresenter>(
    R.layout.fragment_profile_deletion,
    PresenterFactory { ScreenComponentProvider.requireValue().profileDeletionPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: ProfileDeletionFragment ->
        ProfileDeletionFragmentBinder(ViewBindingReflector(FragmentProfileDeletionBinding::class.java))
            .invoke(fragment) as FragmentProfileDeletionBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deleteButton.setOnHoldListener(object : ProgressHoldableButton.HoldListener {
            // Only a completed hold submits the form; releasing the button early does nothing.
            override fun onHoldConfirmed() = submitForm()
            override fun onHoldCancelled() = Unit
        })
    }

    fun showErrors(errors: List<Error>) {
        showServerErrors(errors)
    }

    fun showError(throwable: Throwable) {
        showRequestError(throwable)
    }

    fun clearErrors() {
        // Clearing the text alone would leave the error area in place; turning error display off
        // removes it as well.
        binding.passwordContainer.error = null
        binding.passwordContainer.isErrorEnabled = false
    }

    override fun submit() {
        // The password is sent untrimmed; with no text an empty string is sent, never null.
        presenter.deleteAccount(binding.password.text?.toString().orEmpty())
    }

    override fun getInputLayouts(): List<TextInputLayout> = listOf(binding.passwordContainer)

    override fun getChildViews(): List<View> = listOf(binding.password, binding.deleteButton)

    override fun getSubmitButton(): ProgressButton? = null

    // Only "password" maps to a layout; any other field name gives null.
    override fun findInputLayout(field: String): TextInputLayout? =
        if (field == "password") binding.passwordContainer else null
}
