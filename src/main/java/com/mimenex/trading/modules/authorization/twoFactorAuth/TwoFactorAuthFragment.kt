/*
 * Finishes a login that needs a second factor: the credentials and mode come in through the
 * arguments, showUiState sets which content block shows, and submit() sends the credentials with
 * both code fields. Each edit in either field asks the presenter to refresh the continue button.
 * On resume the trimmed text of the first clipboard item is handed on with the presenter. The
 * toolbar arrow cancels through the presenter instead of plain back.
 */
package com.mimenex.trading.modules.authorization.twoFactorAuth

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.auth.credentials.Credentials2
import app.di3.SecondaryComponentProvider
import app.helpcenter.TwoFactorAuthMode
import app.helpcenter.TwoFactorAuthVO
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTwoFactorAuthBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks for the two-factor code (from the authenticator app) or a backup code to finish a login.
 */
class TwoFactorAuthFragment : FormSnackbarFragment<TwoFactorAuthFragment, TwoFactorAuthPresenter>(
    R.layout.fragment_two_factor_auth,
    PresenterFactory { SecondaryComponentProvider.requireValue().twoFactorAuthPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: TwoFactorAuthFragment ->
        TwoFactorAuthBindingFunction(ViewBindingReflector(FragmentTwoFactorAuthBinding::class.java))
            .invoke(fragment) as FragmentTwoFactorAuthBinding
    }

    // The cast to the non-null Credentials2 throws if the loader gives null.
    private val credentials by lazy {
        TwoFactorAuthCredentialsLoader(this, ARG_CREDENTIALS, null).invoke() as Credentials2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel goes to the presenter, not to the back dispatcher.
        binding.toolbar.setNavigationOnClickListener { presenter.onCancelClicked() }
        binding.helpButton.setOnClickListener { presenter.resendAuthCode() }
        binding.continueButton.setOnClickListener { submitForm() }
        // The backup-code button hands over the credentials at once, while the return button only
        // asks the presenter to go back.
        binding.authCodeContent.useBackupCodeButton.setOnClickListener { presenter.submitWithBackupCode(credentials) }
        binding.backupCodeContent.useAuthCodeButton.setOnClickListener { presenter.goBack() }
        // Both fields refresh the same state, whichever one is shown.
        binding.authCodeContent.authCodeField.doAfterTextChanged { presenter.refreshSubmitEnabled() }
        binding.backupCodeContent.backupCodeField.doAfterTextChanged { presenter.refreshSubmitEnabled() }
    }

    override fun onResume() {
        super.onResume()
        // A code copied from the authenticator app is filled in when the screen comes back.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Stops when there is no clip, no item or no text in the first item.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text ?: return
        ClipboardCodeFunction(presenter).invoke(text.toString().trim())
    }

    // Read from the arguments on each call; getInputLayouts relies on it to pick the field.
    fun getTwoFactorAuthMode(): TwoFactorAuthMode =
        TwoFactorAuthArgumentLoader(this, ARG_MODE, TwoFactorAuthMode.AUTH_CODE).invoke() as TwoFactorAuthMode

    // Each block's visibility comes from its own flag, so the view shows whatever pair the
    // presenter sets.
    fun showUiState(vo: TwoFactorAuthVO) {
        binding.helpButton.isVisible = vo.isHelpButtonVisible
        binding.authCodeContent.root.isVisible = vo.isAuthCodeContentVisible
        binding.backupCodeContent.root.isVisible = vo.isBackupCodeContentVisible
        binding.authCodeContent.useBackupCodeButton.text = vo.useBackupCodeButtonText
        binding.backupCodeContent.useAuthCodeButton.text = vo.useAuthCodeButtonText
    }

    fun getAuthCode(): String = binding.authCodeContent.authCodeField.text?.toString().orEmpty()

    fun getBackupCode(): String = binding.backupCodeContent.backupCodeField.text?.toString().orEmpty()

    fun setAuthCode(code: String) {
        binding.authCodeContent.authCodeField.setText(code)
    }

    fun setBackupCode(code: String) {
        binding.backupCodeContent.backupCodeField.setText(code)
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        binding.continueButton.isEnabled = isEnabled
    }

    fun showCodeError(field: String, @StringRes errorMessage: Int) {
        showFieldError(field, errorMessage)
    }

    fun resetLoading() {
        unlockForm()
    }

    // Both codes are sent whatever the mode, the hidden field included.
    override fun submit() {
        presenter.submitVerification(credentials, getAuthCode(), getBackupCode())
    }

    // The when has no else, so a new TwoFactorAuthMode value must be handled here too.
    override fun getInputLayouts(): List<TextInputLayout> = when (getTwoFactorAuthMode()) {
        TwoFactorAuthMode.AUTH_CODE -> listOf(binding.authCodeContent.authCodeContainer)
        TwoFactorAuthMode.BACKUP_CODE -> listOf(binding.backupCodeContent.backupCodeContainer)
    }

    // Both blocks' fields and switch buttons are listed, whichever block is visible.
    override fun getChildViews(): List<View> = listOf(
        binding.authCodeContent.authCodeField,
        binding.backupCodeContent.backupCodeField,
        binding.authCodeContent.useBackupCodeButton,
        binding.backupCodeContent.useAuthCodeButton,
    )

    override fun getSubmitButton(): ProgressButton = binding.continueButton

    // Error keys "auth_code" and "backup_code" map to the two layouts; other keys give null.
    override fun findInputLayout(field: String): TextInputLayout? = when (field) {
        "auth_code" -> binding.authCodeContent.authCodeContainer
        "backup_code" -> binding.backupCodeContent.backupCodeContainer
        else -> null
    }

    companion object {
        private const val ARG_CREDENTIALS = "credentials"
        private const val ARG_MODE = "two_factor_auth_mode"

        /**
         * The mode goes into the arguments with the credentials, so both survive recreation.
         */
        fun newInstance(credentials: Credentials2, mode: TwoFactorAuthMode) = TwoFactorAuthFragment().apply {
            arguments = bundleOf(ARG_CREDENTIALS to credentials, ARG_MODE to mode)
        }
    }
}
