/*
 * Holds the credentials from the social sign-in in its arguments and adds the e-mail typed here:
 * submit() sends both to the presenter after the base class's submitForm. Each edit asks the
 * presenter to refresh the continue button, and setSubmitEnabled applies the result. resetLoading
 * and showSubmitDone both only unlock the form.
 */
package com.mimenex.trading.modules.authorization.signup.social.email

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.auth.credentials.SocialAuthCredentials
import app.di3.SecondaryComponentProvider
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSocialAuthEmailInputBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks for the e-mail the social network did not give; continue signs in with it
 * ([SocialAuthEmailInputPresenter]). Continue is enabled only for a non-blank e-mail.
 */
class SocialAuthEmailInputFragment : FormSnackbarFragment<SocialAuthEmailInputFragment, SocialAuthEmailInputPresenter>(
    R.layout.fragment_social_auth_email_input,
    PresenterFactory { SecondaryComponentProvider.requireValue().socialAuthEmailInputPresenter() },
) {

    private val binding: FragmentSocialAuthEmailInputBinding by FragmentViewBindingProperty { fragment: SocialAuthEmailInputFragment ->
        ViewBindingReflector(FragmentSocialAuthEmailInputBinding::class.java).bind(fragment)
    }

    // Read on first use; the cast throws if the argument is missing, so the screen needs
    // newInstance.
    private val credentials: SocialAuthCredentials by lazy {
        // The class-typed getSerializable needs API 33, so the older call is kept with its warning
        // silenced.
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_CREDENTIALS) as SocialAuthCredentials
    }

    // Trimmed, so spaces alone count as blank.
    val email: String get() = binding.emailField.text?.toString()?.trim().orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Runs on every change, so the button follows the text.
        binding.emailField.doAfterTextChanged { presenter.updateSubmitButton() }
        binding.continueButton.setOnClickListener { submitForm() }
    }

    override fun submit() {
        presenter.submitEmail(credentials, email)
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        binding.continueButton.isEnabled = isEnabled
    }

    fun resetLoading() {
        unlockForm()
    }

    // Same effect as resetLoading; the two differ only in name for the presenter's calls.
    fun showSubmitDone() {
        unlockForm()
    }

    override fun getInputLayouts(): List<TextInputLayout> = listOf(binding.emailContainer)

    override fun getChildViews(): List<View> = listOf(binding.emailField)

    override fun getSubmitButton(): ProgressButton = binding.continueButton

    override fun findInputLayout(field: String): TextInputLayout? = if (field == "email") binding.emailContainer else null

    companion object {
        private const val ARG_CREDENTIALS = "credentials"

        /**
         * bundleOf stores the credentials as a Serializable, which is what the cast in the
         * credentials property reads back.
         */
        fun newInstance(credentials: SocialAuthCredentials) = SocialAuthEmailInputFragment().apply {
            arguments = bundleOf(ARG_CREDENTIALS to credentials)
        }
    }
}
