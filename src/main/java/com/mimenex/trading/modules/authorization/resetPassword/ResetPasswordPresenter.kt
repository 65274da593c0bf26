/*
 * Handles the password-reset form. When the view attaches, the submit button is enabled only for a
 * non-blank email. Submitting runs the reset use case inside a loading job. Failures go to
 * exceptionHandler, which shows them as view errors.
 */
package com.mimenex.trading.modules.authorization.resetPassword

import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.presentation.FormSnackbarPresenter
import app.reset2.ResetPasswordUseCase
import app.reset2.WrappedException
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import validation.InvalidEmailException

class ResetPasswordPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val authorizationAnalytics: AuthScreenEvents,
    private val resetPasswordInteractor: ResetPasswordUseCase
) : FormSnackbarPresenter<ResetPasswordPresenter, ResetPasswordFragment>(coroutineScopeFactory) {

    /**
     * Only ApiException, RequestException and InvalidEmailException reach the log call below; any
     * other exception is rethrown wrapped before logging.
     */
    private val exceptionHandler = createViewExceptionHandler {
        when (it) {
            is ApiException -> {
                view?.apply {
                    // A null server error list is shown as an empty list.
                    showServerErrors(it.errors.orEmpty())
                }
            }
            is RequestException -> {
                view?.apply {
                    showRequestError(it)
                }
            }
            is InvalidEmailException -> {
                view?.apply {
                    showServerErrors(listOf(it.error))
                }
            }
            else -> throw WrappedException(it)
        }
        ErrorReporter.log(WrappedException(it))
    }

    override fun onInitialize() {
        super.onInitialize()
        // Uses whenViewAttached, so the analytics event waits for a view instead of firing during
        // initialization.
        whenViewAttached { authorizationAnalytics.trackPassRecoveryScreenShown(getScreenName()) }
    }

    override fun onViewAttached(view: ResetPasswordFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        updateSubmitButton()
    }

    fun updateSubmitButton() {
        view?.apply {
            getEmail()?.let { setSubmitButtonEnabled(it.isNotBlank()) }
        }
    }

    fun requestPasswordReset(email: String) {
        launchLoadingJob(exceptionHandler) {
            resetPasswordInteractor.resetPassword(email)
            view?.apply {
                // Reached only if resetPassword returns without throwing; otherwise
                // exceptionHandler runs instead.
                resetLoading()
            }
        }
    }
}
