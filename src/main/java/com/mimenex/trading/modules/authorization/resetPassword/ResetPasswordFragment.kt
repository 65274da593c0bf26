/*
 * Runs the password-reminder form: one e-mail field, pre-filled from the arguments on first
 * creation, and a button that goes through the base class's submitForm. submit() sends the trimmed
 * address to ResetPasswordPresenter, and each edit asks the presenter to refresh the button.
 * resetLoading unlocks the form and shows the sent message.
 */
package com.mimenex.trading.modules.authorization.resetPassword

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.di3.SecondaryComponentProvider
import app.snackbar.analytics.showInfoRes
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentResetPasswordBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks for a password reminder by e-mail; the address typed on sign-in comes pre-filled.
 */
class ResetPasswordFragment : FormSnackbarFragment<ResetPasswordFragment, ResetPasswordPresenter>(
    R.layout.fragment_reset_password,
    PresenterFactory { SecondaryComponentProvider.requireValue().resetPasswordPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: ResetPasswordFragment ->
        ViewBindingReflector(FragmentResetPasswordBinding::class.java).bind(fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the presenter is attached by now: the pre-filled address enables the button
        binding.emailField.doAfterTextChanged { presenter.updateSubmitButton() }
        if (savedInstanceState == null) {
            // Only on first creation, so a recreated screen keeps the text it restored; a missing
            // argument gives an empty field. Setting it here also fires the watcher added just
            // above.
            binding.emailField.setText(requireArguments().getString(ARG_EMAIL).orEmpty())
        }
        // Going through the dispatcher lets any registered back callback handle the arrow the same
        // way as a system back press.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.emailMeButton.setOnClickListener { submitForm() }
    }

    /** Where the screen was opened from, for analytics. */
    fun getScreenName(): String = requireArguments().getString(ARG_OPENED_FROM).orEmpty()

    fun getEmail(): String? = binding.emailField.text?.toString()

    fun setSubmitButtonEnabled(isEnabled: Boolean) {
        binding.emailMeButton.isEnabled = isEnabled
    }

    /** The reminder was sent. */
    fun resetLoading() {
        unlockForm()
        requireView().showInfoRes(R.string.password_reset_email_sent)
    }

    override fun submit() {
        // The address is trimmed before sending; no text counts as empty.
        presenter.requestPasswordReset(getEmail().orEmpty().trim())
    }

    override fun getInputLayouts(): List<TextInputLayout> = listOf(binding.emailContainer)

    override fun getChildViews(): List<View> = listOf(binding.emailField)

    override fun getSubmitButton(): ProgressButton = binding.emailMeButton

    // Errors keyed by field name reach a layout only for "email"; any other key gives null.
    override fun findInputLayout(field: String): TextInputLayout? =
        if (field == "email") binding.emailContainer else null

    companion object {
        private const val ARG_EMAIL = "email"
        private const val ARG_OPENED_FROM = "opened_from"

        /**
         * Both values live in the arguments, so they survive recreation; getScreenName reads the
         * second one back.
         */
        fun newInstance(email: String, openedFrom: String) = ResetPasswordFragment().apply {
            arguments = bundleOf(ARG_EMAIL to email, ARG_OPENED_FROM to openedFrom)
        }
    }
}
