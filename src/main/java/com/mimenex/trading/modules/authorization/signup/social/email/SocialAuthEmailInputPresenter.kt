/*
 * Drives the screen where a user finishes social sign-in by entering an email. Once the view
 * attaches it logs that the screen was shown and keeps the submit button enabled only while the
 * email is not blank. Submission sends the email with the social credentials in a coroutine, and
 * all its failures go to one handler.
 */
package com.mimenex.trading.modules.authorization.signup.social.email

import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.presentation.FormSnackbarPresenter
import app.auth.credentials.SocialAuthCredentials
import app.error2.WrappedException
import reporting.ErrorReporter
import network.ApiErrorsException
import app.network.RequestException
import app.mvp.ScopeProvider
import app.auth.google.LineAuthWrapperException
import app.auth.google.SocialAuthFlow
import app.profile.AppRestarter
import validation.InvalidEmailException

class SocialAuthEmailInputPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val splashScreenRunner: AppRestarter,
    private val socialAuthInteractor: SocialAuthFlow,
    private val authorizationAnalytics: AuthScreenEvents
) : FormSnackbarPresenter<SocialAuthEmailInputPresenter, SocialAuthEmailInputFragment>(coroutineScopeFactory) {

    private val exceptionHandler = createViewExceptionHandler {
        when (it) {
            is ApiErrorsException -> view?.showServerErrors(it.errors.orEmpty())
            is RequestException -> view?.showRequestError(it)
            is InvalidEmailException -> view?.showServerErrors(listOf(it.error))
            is LineAuthWrapperException -> Unit
            else -> throw WrappedException(it)
        }
        // Handled errors are reported as well
        ErrorReporter.report(WrappedException(it))
    }

    override fun onInit() {
        super.onInit()
        whenViewAttached {
            authorizationAnalytics.trackSocialNetworkEmailInputShown()
        }
    }

    fun submitEmail(credentials: SocialAuthCredentials, email: String) {
        launch(exceptionHandler) {
            socialAuthInteractor.signInWithEmail(credentials, email)
            // Runs only if sign-in returns normally; on failure the handler runs instead.
            view?.resetLoading()
        }
    }

    fun onSubmitDone() {
        splashScreenRunner.restartApp()
        view?.showSubmitDone()
    }

    fun updateSubmitButton() {
        val email = view?.email
        // With no view or no email, the button is left as is; whitespace such as "  " disables it.
        val isEnabled = email?.isNotBlank() ?: return
        view?.setSubmitEnabled(isEnabled)
    }

    override fun onViewAttached(view: SocialAuthEmailInputFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // Brings the button in line with any email already in a re-attached view.
        updateSubmitButton()
    }
}
