/*
 * Holds the social credentials from its arguments and adds the password of the account they
 * matched; submit() sends both to SocialAuthPasswordInputPresenter.signIn after the base class's
 * submitForm. Each edit asks the presenter for a fresh submit state, and setSubmitEnabled applies
 * it to the continue button. resetLoading and showSplashScreen both just unlock the form.
 */
package com.mimenex.trading.modules.authorization.signup.social.password

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.auth.credentials.SocialAuthCredentials
import app.di3.SecondaryComponentProvider
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSocialAuthPasswordInputBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks for the password of the existing account the social e-mail belongs to; continue signs in
 * ([SocialAuthPasswordInputPresenter]). Continue is enabled only for a non-blank password.
 */
class SocialAuthPasswordInputFragment :
    FormSnackbarFragment<SocialAuthPasswordInputFragment, SocialAuthPasswordInputPresenter>(
        R.layout.fragment_social_auth_password_input,
        PresenterFactory { SecondaryComponentProvider.requireValue().socialAuthPasswordInputPresenter() },
    ) {

    private val binding: FragmentSocialAuthPasswordInputBinding by FragmentViewBindingProperty { fragment: SocialAuthPasswordInputFragment ->
        ViewBindingReflector(FragmentSocialAuthPasswordInputBinding::class.java).bind(fragment)
    }

    // Read on first use; the cast throws if the argument is missing or not SocialAuthCredentials.
    private val credentials: SocialAuthCredentials by lazy {
        // The class-typed getSerializable needs API 33, so the older call stays with its warning
        // silenced.
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_CREDENTIALS) as SocialAuthCredentials
    }

    // Taken as typed, without trimming, so spaces count as part of the password.
    fun password(): String = binding.passwordField.text?.toString().orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes through the dispatcher so registered back callbacks handle the arrow like a system
        // back press.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.passwordField.doAfterTextChanged { presenter.updateSubmitState() }
        binding.continueButton.setOnClickListener { submitForm() }
    }

    override fun submit() {
        presenter.signIn(credentials, password())
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        binding.continueButton.isEnabled = isEnabled
    }

    fun resetLoading() {
        unlockForm()
    }

    // Has the same effect as resetLoading.
    fun showSplashScreen() {
        unlockForm()
    }

    override fun getInputLayouts(): List<TextInputLayout> = listOf(binding.passwordContainer)

    override fun getChildViews(): List<View> = listOf(binding.passwordField)

    override fun getSubmitButton(): ProgressButton = binding.continueButton

    // Only the "password" key maps to a layout; other error keys give null.
    override fun findInputLayout(field: String): TextInputLayout? = if (field == "password") binding.passwordContainer else null

    companion object {
        private const val ARG_CREDENTIALS = "credentials"

        /**
         * Credentials go into the arguments as a Serializable, so they survive recreation and the
         * lazy property can read them back.
         */
        fun newInstance(credentials: SocialAuthCredentials) = SocialAuthPasswordInputFragment().apply {
            arguments = bundleOf(ARG_CREDENTIALS to credentials)
        }
    }
}
