/*
 * Runs the sign-up form and passes each action to SignUpPresenter: submit() sends the trimmed
 * e-mail and raw password, the log-in button passes the same pair on, and the social buttons start
 * their flows through the presenter. The account currency is picked from a horizontal list whose
 * delegate is built with the presenter, and setCurrencies fills it. setSignUpVo sets labels, the
 * legal text and which optional parts show; showError and resetLoading unlock the form.
 */
package com.mimenex.trading.modules.authorization.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.SecondaryComponentProvider
import app.recyclerview.delegate.DelegationListAdapter
import app.signup.SignUpVO
import app.snackbar.analytics.showError
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSignUpBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import mitaTec.CurrencyAdapterDelegate
import mitaTec.CurrencyAdapterItem
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Sign-up with e-mail, password and the account currency, the social buttons, the legal links and
 * the way to sign-in; what it shows comes from [SignUpPresenter].
 */
class SignUpFragment : FormSnackbarFragment<SignUpFragment, SignUpPresenter>(
    R.layout.fragment_sign_up,
    PresenterFactory { SecondaryComponentProvider.requireValue().signUpPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: SignUpFragment ->
        FragmentBinder(ViewBindingReflector(FragmentSignUpBinding::class.java)).invoke(fragment) as FragmentSignUpBinding
    }

    // Lazy, so it is made on first use in onViewCreated rather than while the fragment is built;
    // the chosen currency reaches the presenter only through this delegate, as submit() passes
    // none.
    private val currencyAdapter by lazy { DelegationListAdapter(CurrencyAdapterDelegate(CurrencySelectedHandler(presenter))) }

    // Registered while the fragment is built, as the Activity Result API requires; Google and LINE
    // results go to the presenter's onActivityResult.
    private val socialLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.onActivityResult(result.data)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding.signUpContent
        // Only on first creation, so text restored after recreation is kept.
        if (savedInstanceState == null) {
            content.emailField.setText(ArgumentLoader(this, ARG_EMAIL, "").invoke() as String)
            content.passwordField.setText(ArgumentLoader(this, ARG_PASSWORD, "").invoke() as String)
        }
        content.currencyRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        content.currencyRecyclerView.adapter = currencyAdapter
        // Without LinkMovementMethod the links in the legal text set later by setSignUpVo would
        // not react to taps.
        content.legalDocuments.movementMethod = LinkMovementMethod.getInstance()
        content.signUpButton.setOnClickListener { submitForm() }
        // Passes the current field values, not those the screen was opened with.
        content.logInButton.setOnClickListener { presenter.signIn(email(), password()) }
        content.workingRules.setOnClickListener { presenter.showSignUpSheet() }
        content.socialButtons.googleButton.setOnClickListener { presenter.signInWithGoogle(socialLoginLauncher) }
        // Facebook takes the activity instead of the launcher, so its result does not come through
        // socialLoginLauncher.
        content.socialButtons.facebookButton.setOnClickListener { presenter.signInWithFacebook(requireActivity()) }
        content.socialButtons.lineMeButton.setOnClickListener { presenter.signInWithLine(socialLoginLauncher) }
    }

    /** Where the screen was opened from, for analytics. */
    fun getSourceName(): String = ArgumentLoader(this, ARG_OPENED_FROM, "").invoke() as String

    fun setSignUpVo(vo: SignUpVO) {
        val content = binding.signUpContent
        content.currencyLabel.text = vo.currencyLabelText
        content.logInButton.text = vo.logInButtonText
        content.legalDocuments.text = vo.legalDocumentsLinkText
        content.workingRules.isVisible = vo.isWorkingRulesVisible
        // One flag drives the block, its divider and the option label, while each button has its
        // own, so a single provider can be hidden within a shown block.
        content.socialButtons.socialButtonsRoot.isVisible = vo.socialButtonsVO.isSocialBlockVisible
        content.divider.root.isVisible = vo.socialButtonsVO.isSocialBlockVisible
        content.signUpOptionLabel.isVisible = vo.socialButtonsVO.isSocialBlockVisible
        content.socialButtons.googleButton.isVisible = vo.socialButtonsVO.isGoogleButtonVisible
        content.socialButtons.facebookButton.isVisible = vo.socialButtonsVO.isFacebookButtonVisible
        content.socialButtons.lineMeButton.isVisible = vo.socialButtonsVO.isLineMeButtonVisible
    }

    fun setCurrencies(currencies: List<CurrencyAdapterItem>) {
        currencyAdapter.submitList(currencies)
    }

    fun showError(error: String) {
        unlockForm()
        requireView().showError(error)
    }

    fun resetLoading() {
        unlockForm()
    }

    override fun submit() {
        presenter.signUp(email(), password())
    }

    override fun getInputLayouts(): List<TextInputLayout> =
        listOf(binding.signUpContent.emailContainer, binding.signUpContent.passwordContainer)

    // The currency list and log-in button are listed with the fields; the sign-up button is
    // returned separately by getSubmitButton.
    override fun getChildViews(): List<View> = with(binding.signUpContent) {
        listOf(emailField, passwordField, currencyRecyclerView, logInButton, socialButtons.root)
    }

    override fun getSubmitButton(): ProgressButton = binding.signUpContent.signUpButton

    // Errors for keys other than "email" and "password", currency included, find no layout here.
    override fun findInputLayout(field: String): TextInputLayout? = when (field) {
        "email" -> binding.signUpContent.emailContainer
        "password" -> binding.signUpContent.passwordContainer
        else -> null
    }

    private fun email() = binding.signUpContent.emailField.text?.toString()?.trim().orEmpty()

    // Not trimmed, unlike the e-mail, so spaces around the password are kept.
    private fun password() = binding.signUpContent.passwordField.text?.toString().orEmpty()

    companion object {
        private const val ARG_EMAIL = "email"
        private const val ARG_PASSWORD = "password"
        private const val ARG_OPENED_FROM = "opened_from"

        // All three values go into the arguments, so they survive recreation; getSourceName reads
        // the last one back.
        fun newInstance(email: String, password: String, openedFrom: String) = SignUpFragment().apply {
            arguments = bundleOf(ARG_EMAIL to email, ARG_PASSWORD to password, ARG_OPENED_FROM to openedFrom)
        }
    }
}
