/*
 * Runs the e-mail sign-in form and hands each action to SignInPresenter: the sign-in button goes
 * through the base class's submitForm, and submit() sends the trimmed e-mail and the raw password.
 * The social buttons start their flows through the presenter, Google and LINE with a launcher
 * whose result also goes back to the presenter. showSignInVO sets texts and which social buttons
 * show, while showError and resetLoading unlock the form.
 */
package com.mimenex.trading.modules.authorization.signin

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di3.SecondaryComponentProvider
import app.snackbar.analytics.showError
import auth.signin.SignInVO
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Sign-in with e-mail and password, the social buttons and the way to sign-up and to the
 * password reset; what it shows comes from [SignInPresenter].
 */
class SignInFragment : FormSnackbarFragment<SignInFragment, SignInPresenter>(
    R.layout.fragment_sign_in,
    PresenterFactory { SecondaryComponentProvider.requireValue().signInPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: SignInFragment ->
        ViewBindingFunction(ViewBindingReflector(FragmentSignInBinding::class.java)).invoke(fragment)
    }

    /** Where the screen was opened from, for analytics. */
    val screenName: String by lazy { SignInFragmentArgReader<String>(this, ARG_OPENED_FROM, "").invoke() }

    // Registered while the fragment is built, as the Activity Result API requires registration
    // before the fragment is created; the returned intent, possibly null, goes to the presenter.
    private val socialLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onSocialAuthResult(result.data)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding.signInContent
        // Arguments fill the fields only on first creation; after recreation the restored text is
        // kept.
        if (savedInstanceState == null) {
            content.emailField.setText(SignInFragmentArgReader<String>(this, ARG_EMAIL, "").invoke())
            content.passwordField.setText(SignInFragmentArgReader<String>(this, ARG_PASSWORD, "").invoke())
        }
        content.signInButton.setOnClickListener { submitForm() }
        // These pass what is typed now, not the values the screen was opened with.
        content.forgotPasswordButton.setOnClickListener { presenter.requestPasswordReset(email()) }
        content.signUpButton.setOnClickListener { presenter.onCredentialsChanged(email(), password()) }
        content.socialButtons.googleButton.setOnClickListener { presenter.signInWithGoogle(socialLoginLauncher) }
        // Facebook takes the activity instead of the launcher, so its result does not come back
        // through socialLoginLauncher.
        content.socialButtons.facebookButton.setOnClickListener { presenter.signInWithFacebook(requireActivity()) }
        content.socialButtons.lineMeButton.setOnClickListener { presenter.signInWithLine(socialLoginLauncher) }
    }

    fun showSignInVO(vo: SignInVO) {
        val content = binding.signInContent
        content.signUpButton.text = vo.signUpButtonText
        // The block and its divider share one flag, and each button has its own, so a button can
        // be hidden inside a shown block.
        content.socialButtons.socialButtonsRoot.isVisible = vo.socialButtonsVO.isSocialBlockVisible
        content.divider.root.isVisible = vo.socialButtonsVO.isSocialBlockVisible
        content.socialButtons.googleButton.isVisible = vo.socialButtonsVO.isGoogleButtonVisible
        content.socialButtons.facebookButton.isVisible = vo.socialButtonsVO.isFacebookButtonVisible
        content.socialButtons.lineMeButton.isVisible = vo.socialButtonsVO.isLineMeButtonVisible
    }

    // Ends the locked state of the form, then shows the message as an error snackbar on the root
    // view.
    fun showError(error: String) {
        unlockForm()
        requireView().showError(error)
    }

    fun resetLoading() {
        unlockForm()
    }

    override fun submit() {
        presenter.signInWithEmail(email(), password())
    }

    override fun getInputLayouts(): List<TextInputLayout> =
        listOf(binding.signInContent.emailContainer, binding.signInContent.passwordContainer)

    // Every input and secondary button is listed, the social block as one view through its root.
    override fun getChildViews(): List<View> = with(binding.signInContent) {
        listOf(emailField, passwordField, forgotPasswordButton, signUpButton, socialButtons.root)
    }

    override fun getSubmitButton(): ProgressButton = binding.signInContent.signInButton

    // Keys other than "email" and "password" give null, so their errors have no field here.
    override fun findInputLayout(field: String): TextInputLayout? = when (field) {
        "email" -> binding.signInContent.emailContainer
        "password" -> binding.signInContent.passwordContainer
        else -> null
    }

    private fun email() = binding.signInContent.emailField.text?.toString()?.trim().orEmpty()

    // The password is not trimmed, unlike the e-mail, so leading or trailing spaces are sent.
    private fun password() = binding.signInContent.passwordField.text?.toString().orEmpty()

    companion object {
        private const val ARG_EMAIL = "email"
        private const val ARG_PASSWORD = "password"
        private const val ARG_OPENED_FROM = "opened_from"

        // The password is kept in the arguments along with the e-mail, and both refill the fields
        // on first creation.
        fun newInstance(email: String, password: String, openedFrom: String) = SignInFragment().apply {
            arguments = bundleOf(ARG_EMAIL to email, ARG_PASSWORD to password, ARG_OPENED_FROM to openedFrom)
        }
    }
}
