/*
 * Drives the sign-in screen by pushing form state from the sign-in interactor to the fragment,
 * running email sign-in in coroutines and routing social logins through one shared listener. Form
 * state arrives as an initial value when the view is created, then as a stream collected after
 * each view attach. Failures in the launched work go to one exception handler, which shows them on
 * the form and also reports API and request errors. A successful email sign-in relaunches the app
 * and then closes the host activity.
 */
package com.mimenex.trading.modules.authorization.signin

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import app.auth.SignUpGuard
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.data.types.SocialAuth
import com.mimenex.trading.presentation.FormSnackbarPresenter
import fragment.finishHostActivity
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import app.profile.AppRestarter
import reporting.ErrorReporter
import auth.signin.SignInException
import auth.signin.SignInPresenter2
import app.auth.google.SocialAuthListener
import app.auth.google.SocialLoginPresenter
import app.auth2.TwoFactorAuthErrorHandler
import validation.InvalidEmailException

class SignInPresenter(
        coroutineScopeFactory: ScopeProvider,
        private val signInInteractor: SignInPresenter2,
        private val splashScreenRunner: AppRestarter,
        private val socialAuthController: SocialLoginPresenter,
        private val authorizationAnalytics: AuthScreenEvents,
        private val twoFactorAuthVerifierUseCase: TwoFactorAuthErrorHandler,
        private val authConfigUseCase: SignUpGuard
) : FormSnackbarPresenter<SignInPresenter, SignInFragment>(coroutineScopeFactory) {

    override fun onInitialize() {
        super.onInitialize()
        // Screen-shown analytics needs the fragment's screenName, so it runs only once a view is
        // available.
        whenViewAttached { onViewInitialized(this) }
    }

    override fun onDestroy() {
        socialAuthController.release()
        super.onDestroy()
    }

    override fun onViewAttached(view: SignInFragment) {
        super.onViewAttached(view)
        // A new collector of the state stream is launched each time a view attaches.
        loadAuthConfig()
    }

    override fun onViewCreated(view: SignInFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // The initial state fills the form before the state stream emits anything.
        view.showSignInVO(signInInteractor.initialState())
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        socialAuthController.destroy()
        launch(exceptionHandler) {
            // Failures while loading the auth config go to exceptionHandler and appear on the
            // form.
            authConfigUseCase.ensureAuthConfigLoaded()
        }
    }

    fun onCredentialsChanged(email: String, password: String) {
        signInInteractor.signIn(email, password)
    }

    fun requestPasswordReset(email: String) {
        signInInteractor.trackEmailInput(email)
    }

    fun signInWithEmail(email: String, password: String) {
        launch(exceptionHandler) {
            try {
                signInInteractor.signInCoroutine(email, password)
                // Loading is cleared before navigation, because the fragment is about to be
                // finished.
                view?.resetLoading()
                navigateToHome()
            } catch (exception: ApiException) {
                // ApiException is caught here so the two-factor handler gets the entered
                // credentials; any other failure falls through to exceptionHandler.
                twoFactorAuthVerifierUseCase.handleLoginError(exception, email, password)
            }
        }
    }

    fun navigateToHome() {
        // The app is relaunched first, then the host activity is finished so the sign-in screen
        // does not stay behind.
        splashScreenRunner.relaunchApp()
        view?.finishHostActivity()
    }

    fun signInWithGoogle(activityLauncher: ActivityResultLauncher<Intent>) {
        // Google and Line both use an activity result launcher, while Facebook is started from a
        // registry owner instead.
        socialAuthController.startLogin("google", activityLauncher, socialAuthListener)
    }

    fun signInWithFacebook(activityResultRegistryOwner: ActivityResultRegistryOwner) {
        socialAuthController.startLoginFromRegistry("facebook", activityResultRegistryOwner, socialAuthListener)
    }

    fun signInWithLine(activityLauncher: ActivityResultLauncher<Intent>) {
        socialAuthController.startLogin("line", activityLauncher, socialAuthListener)
    }

    fun onSocialAuthResult(data: Intent?) {
        // The controller reports the outcome through socialAuthListener.
        socialAuthController.handleActivityResult(data)
    }

    private fun loadAuthConfig() {
        launch {
            signInInteractor.state.collect { signInVO ->
                view?.showSignInVO(signInVO)
            }
        }
    }

    private val socialAuthListener = object : SocialAuthListener {
        override fun onError(error: String) {
            view?.showError(error)
        }

        // Cancelling a social login takes the same path as a successful email sign-in.
        override fun onCancel() = navigateToHome()
        override fun onSocialAuth(soNetworkType: String, socialAuth: SocialAuth) = Unit
    }

    // Shows sign-in failures on the form; API and request failures are also reported.
    private val exceptionHandler = createViewExceptionHandler { exception ->
        when (exception) {
            is ApiException -> {
                // A null error list is replaced with an empty list before it is shown.
                view?.showServerErrors(exception.errors ?: emptyList())
                ErrorReporter.log(SignInException(exception))
            }
            is RequestException -> {
                view?.showRequestError(exception)
                ErrorReporter.log(SignInException(exception))
            }
            is InvalidEmailException -> {
                // An invalid email is shown as a one-item error list and is not reported.
                view?.showServerErrors(listOf(exception.error))
            }
            else -> throw SignInException(exception)
        }
    }

    private fun onViewInitialized(view: SignInFragment) {
        authorizationAnalytics.trackLogInScreenShown(view.screenName)
    }

}
