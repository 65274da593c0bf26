/*
 * Presenter for a form where a user finishes a social sign-in by entering a password. The submit
 * button is enabled only while the view's password is non-blank, and this is rechecked on each
 * attach. signIn runs the interactor in a coroutine. On success it clears loading, relaunches the
 * app and shows the splash screen on the view. Failures go to a shared handler that shows server
 * or request errors on the view.
 */
package com.mimenex.trading.modules.authorization.signup.social.password

import app.auth.google.LineAuthWrapperException
import app.auth.google.SocialAuthFlow
import com.mimenex.trading.presentation.FormSnackbarPresenter
import app.auth.credentials.SocialAuthCredentials
import app.error2.WrappedException
import kotlinx.coroutines.CoroutineExceptionHandler
import app.profile.AppRestarter
import app.network.ApiException2
import app.network.RequestException
import reporting.ErrorReporter
import app.mvp.ScopeProvider

class SocialAuthPasswordInputPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val socialAuthInteractor: SocialAuthFlow,
    private val splashScreenRunner: AppRestarter
) :
    FormSnackbarPresenter<SocialAuthPasswordInputPresenter, SocialAuthPasswordInputFragment>(coroutineScopeFactory) {

    /**
     * Logging only runs for the three matched error types, because any other error is rethrown
     * wrapped before the log call is reached.
     */
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler { error ->
        when (error) {
            is ApiException2 -> view?.showServerErrors(error.errors ?: emptyList())
            is RequestException -> view?.showRequestError(error)
            is LineAuthWrapperException -> {
                // do nothing
            }
            else -> throw WrappedException(error)
        }
        ErrorReporter.log(WrappedException(error))
    }

    fun showSplashScreen() {
        splashScreenRunner.relaunchApp()
        view?.showSplashScreen()
    }

    fun updateSubmitState() {
        // Returns early when no view is attached, leaving the submit state untouched.
        val password = view?.password() ?: return
        val isPasswordEntered = password.isNotBlank()
        view?.setSubmitEnabled(isPasswordEntered)
    }

    override fun onViewAttached(view: SocialAuthPasswordInputFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        updateSubmitState()
    }

    fun signIn(
        credentials: SocialAuthCredentials, password: String
    ) {
        launch(exceptionHandler) {
            socialAuthInteractor.signInWithPassword(
                credentials,
                password
            )
            view?.resetLoading()
            showSplashScreen()
        }
    }
}
