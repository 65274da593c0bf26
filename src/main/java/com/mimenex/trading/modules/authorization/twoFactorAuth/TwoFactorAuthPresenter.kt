/*
 * Drives a two-factor verification screen. It copies the interactor's selected mode and UI state
 * into the fragment. It enables submit only for a well-formed code that differs from the last one
 * sent, and it submits either an authenticator code or a backup code. A successful submission
 * relaunches the app and finishes the host activity. API and request failures become field or
 * server errors, and any other error is rethrown wrapped. The last submitted code is shared by
 * submission and validation, so a rejected code cannot be resent unchanged.
 */
package com.mimenex.trading.modules.authorization.twoFactorAuth

import app.auth2.isInvalid2fa
import app.auth.flow.TwoFactorScreen
import app.auth.credentials.Credentials2
import fragment.finishHostActivity
import app.fullscreen.NavigationController
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import app.profile.AppRestarter
import app.helpcenter.TwoFactorAuthException
import app.helpcenter.TwoFactorAuthMode
import app.helpcenter.TwoFactorAuthViewModel
import com.mimenex.trading.presentation.FormSnackbarPresenter

class TwoFactorAuthPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val fullscreenController: NavigationController,
    private val twoFactorAuthInteractor: TwoFactorAuthViewModel,
    private val splashScreenRunner: AppRestarter,
) : FormSnackbarPresenter<TwoFactorAuthPresenter, TwoFactorAuthFragment>(coroutineScopeFactory) {

    /**
     * Empty until the first submission. It is set before the request runs, so even a rejected code
     * stays blocked by the validators until the user changes it.
     */
    private var lastSubmittedCode: String = ""

    /**
     * ApiException and RequestException are shown and then also logged. For any other error the
     * throw means the log line is never reached.
     */
    private val exceptionHandler = createViewExceptionHandler { error ->
        when (error) {
            is ApiException -> handleAuthError(error)
            is RequestException -> view?.showRequestError(error)
            else -> throw TwoFactorAuthException(error)
        }
        ErrorReporter.log(TwoFactorAuthException(error))
    }

    override fun onViewAttached(view: TwoFactorAuthFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        // The mode must be selected before showUiState and refreshSubmitEnabled, because both read
        // the interactor's current mode.
        twoFactorAuthInteractor.selectTwoFactorAuthMode(view.getTwoFactorAuthMode())
        view.showUiState(twoFactorAuthInteractor.twoFactorAuthVO)
        refreshSubmitEnabled()
    }

    private fun observeAuthState() {
        launch {
            twoFactorAuthInteractor.uiState.collect {
                view?.showUiState(it)
                refreshSubmitEnabled()
            }
        }
    }

    /**
     * Pasted text is applied only when it fully matches the current mode's format, for example
     * "123456" in auth-code mode. Anything else is ignored silently.
     */
    fun onClipboardPasted(primaryClipText: String) {
        when (getSelectedMethod()) {
            TwoFactorAuthMode.AUTH_CODE -> {
                if (isValidAuthCode(primaryClipText)) {
                    requireView().setAuthCode(primaryClipText)
                }
            }

            TwoFactorAuthMode.BACKUP_CODE -> {
                if (isValidBackupCode(primaryClipText)) {
                    requireView().setBackupCode(primaryClipText)
                }
            }
        }
    }

    fun onCancelClicked() {
        splashScreenRunner.relaunchApp()
        view?.finishHostActivity()
    }

    fun goBack() {
        fullscreenController.popScreen()
    }

    fun isValidAuthCode(authCode: String): Boolean {
        // A six-digit string equal to the last submitted code returns false. For example, after
        // "123456" is rejected, typing it again keeps submit disabled.
        return AUTH_CODE_REGEX.matches(authCode) && authCode != lastSubmittedCode
    }

    fun isValidBackupCode(backupCode: String): Boolean {
        return BACKUP_CODE_REGEX.matches(backupCode) && backupCode != lastSubmittedCode
    }

    fun getSelectedMethod() = twoFactorAuthInteractor.twoFactorAuthMode

    /**
     * Only the code for the selected mode is sent, and the other code argument is ignored.
     */
    fun submitVerification(credentials: Credentials2, authCode: String, backupCode: String) {
        launchJob(exceptionHandler) {
            when (getSelectedMethod()) {
                TwoFactorAuthMode.AUTH_CODE -> {
                    lastSubmittedCode = authCode
                    twoFactorAuthInteractor.submitAuthCode(credentials, authCode)
                }

                TwoFactorAuthMode.BACKUP_CODE -> {
                    lastSubmittedCode = backupCode
                    twoFactorAuthInteractor.submitBackupCode(credentials, backupCode)
                }
            }
            // Reached only if the submit call returns without throwing. A thrown error skips the
            // relaunch and goes to exceptionHandler.
            view?.resetLoading()
            splashScreenRunner.relaunchApp()
            view?.finishHostActivity()
        }
    }

    fun resendAuthCode() {
        twoFactorAuthInteractor.openHelpCenter()
    }

    /**
     * Opens a new screen in backup-code mode rather than switching the mode on this screen.
     */
    fun submitWithBackupCode(credentials: Credentials2) {
        fullscreenController.pushScreen(TwoFactorScreen(credentials, TwoFactorAuthMode.BACKUP_CODE))
    }

    private fun handleAuthError(error: ApiException) {
        if (error.isInvalid2fa) {
            showInvalidCodeError()
        } else {
            view?.showServerErrors(error.errors.orEmpty())
        }
    }

    private fun showInvalidCodeError() {
        val (field, stringResId) = when (getSelectedMethod()) {
            TwoFactorAuthMode.AUTH_CODE -> "auth_code" to com.mimenex.trading.R.string.invalid_auth_code
            TwoFactorAuthMode.BACKUP_CODE -> "backup_code" to com.mimenex.trading.R.string.invalid_recovery_code
        }
        view?.showCodeError(field, stringResId)
        // Submit stays disabled until refreshSubmitEnabled is called again, for example on the
        // next uiState emission.
        view?.setSubmitEnabled(false)
    }

    fun refreshSubmitEnabled() {
        // Returns early when no view is attached, and nothing is remembered for later.
        val view = view ?: return
        val isEnabled = when (getSelectedMethod()) {
            TwoFactorAuthMode.AUTH_CODE -> isValidAuthCode(view.getAuthCode())
            TwoFactorAuthMode.BACKUP_CODE -> isValidBackupCode(view.getBackupCode())
        }
        view.setSubmitEnabled(isEnabled)
    }

    /**
     * This overload starts collecting uiState and the other onViewAttached overload does not, so
     * state updates depend on this one being called.
     */
    override fun onViewAttached(view: TwoFactorAuthFragment) {
        super.onViewAttached(view)
        observeAuthState()
    }

    companion object {
        /**
         * Exactly six digits. Backup codes are four groups of four letters or digits joined by
         * hyphens, for example "ab12-CD34-ef56-GH78" (19 characters).
         */
        private val AUTH_CODE_REGEX = "^\\d{6}\$".toRegex()
        private val BACKUP_CODE_REGEX =
            "^[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}-[a-zA-Z0-9]{4}\$".toRegex()
    }
}
