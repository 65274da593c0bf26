/*
 * Drives a sign-up screen by forwarding form, currency and social-login actions from its fragment
 * to a sign-up view model and a social login presenter, and pushing results back to the view. On
 * create it loads auth configuration. When the view is created it seeds social buttons and
 * currencies synchronously, and on each attach it starts collecting two flows that keep them
 * current. Failures from launched work pass through one handler that turns known exception types
 * into view messages. A finished sign-up, like a cancelled social login, relaunches the app and
 * finishes the host activity.
 */
package com.mimenex.trading.modules.authorization.signup

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import api.ApiException
import app.network.RequestException
import app.auth.SignUpGuard
import app.auth.flow.WorkingRulesPage
import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.data.types.SocialAuth
import com.mimenex.trading.presentation.FormSnackbarPresenter
import mitaTec.CurrencyAdapterItem
import fragment.finishHostActivity
import kotlinx.coroutines.flow.FlowCollector
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import app.sheet.SheetController
import app.signup.AttestationException
import app.signup.SignUpViewModel
import app.signup.SignUpVO
import app.auth.google.SocialAuthListener
import app.auth.google.SocialLoginPresenter
import app.profile.AppRestarter
import validation.InvalidEmailException
import validation.InvalidPasswordException

class SignUpPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val authorizationAnalytics: AuthScreenEvents,
    private val signUpInteractor: SignUpViewModel,
    private val splashScreenRunner: AppRestarter,
    private val socialAuthController: SocialLoginPresenter,
    private val sheetController: SheetController,
    private val authConfigUseCase: SignUpGuard
) : FormSnackbarPresenter<SignUpPresenter, SignUpFragment>(coroutineScopeFactory) {

    /**
     * Shows known exception types on the view and then logs them wrapped in AttestationException;
     * any other type is rethrown wrapped, so the log call after the when is not reached for it.
     */
    private val exceptionHandler = createViewExceptionHandler { e ->
        val fragment = view
        // The view is read once, so all branches use the same reference; with no view attached
        // nothing is shown but known errors are still logged.
        when (e) {
            is ApiException -> {
                // A null error list becomes an empty one before display.
                fragment?.showServerErrors(e.errors.orEmpty())
            }
            is RequestException -> {
                fragment?.showRequestError(e)
            }
            is InvalidPasswordException -> {
                // A single validation error is wrapped in a one-element list so it uses the same
                // display path as server errors.
                fragment?.showServerErrors(listOf(e.error))
            }
            is InvalidEmailException -> {
                fragment?.showServerErrors(listOf(e.error))
            }
            else -> {
                throw AttestationException(e)
            }
        }
        ErrorReporter.log(AttestationException(e))
    }

    /**
     * One listener instance is shared by the Google, Facebook and Line login starts.
     */
    private val socialAuthCallback = object : SocialAuthListener {
        override fun onSocialAuth(soNetworkType: String, socialAuth: SocialAuth) {
            // No action needed here.
        }

        override fun onError(error: String) {
            view?.showError(error)
        }

        // Cancelling a social login takes the same route as success: app relaunch and closing the
        // host activity.
        override fun onCancel() {
            showSuccess()
        }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        socialAuthController.destroy()
        // Config loading uses exceptionHandler, so a failure here surfaces like any other form
        // error.
        launch(exceptionHandler) {
            authConfigUseCase.ensureAuthConfigLoaded()
        }
    }

    override fun onViewCreated(view: SignUpFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // Initial values are set directly so the view has content before the flows collected in
        // onViewAttached emit.
        view.setSignUpVo(signUpInteractor.getCurrentSocialButtons())
        view.setCurrencies(signUpInteractor.getSupportedCurrencies())
    }

    override fun onInitialize() {
        super.onInitialize()
        whenViewAttached {
            authorizationAnalytics.trackSignUpScreenShown(getSourceName())
        }
    }

    override fun onViewAttached(view: SignUpFragment) {
        super.onViewAttached(view)
        // Both collectors are started again on every attach, inside the presenter's launch scope.
        observeSocialAuth()
        observeProviders()
    }

    override fun onDestroy() {
        socialAuthController.release()
        super.onDestroy()
    }

    fun signUp(email: String, password: String) {
        // While sign-up is disabled the user is sent to sign-in instead; no request is made and no
        // click is tracked.
        if (authConfigUseCase.isSignUpDisabled()) {
            signUpInteractor.openSignIn()
            return
        }
        // The click is tracked before the request; resetLoading and showSuccess run only if signUp
        // returns without throwing, otherwise exceptionHandler takes over.
        launch(exceptionHandler) {
            authorizationAnalytics.trackSignUpEmailJoinClick()
            signUpInteractor.signUp(email, password)
            view?.resetLoading()
            showSuccess()
        }
    }

    fun signIn(email: String, password: String) {
        // Forwards straight to requestSignUp, with no analytics and no exception handler.
        signUpInteractor.requestSignUp(email, password)
    }

    fun signInWithGoogle(activityLauncher: ActivityResultLauncher<Intent>) {
        socialAuthController.startLogin("google", activityLauncher, socialAuthCallback)
    }

    fun signInWithFacebook(activityResultRegistryOwner: ActivityResultRegistryOwner) {
        socialAuthController.startLoginFromRegistry("facebook", activityResultRegistryOwner, socialAuthCallback)
    }

    fun onProviderSelected(adapterItem: CurrencyAdapterItem) {
        // Only the item's iso code reaches the view model.
        signUpInteractor.selectCurrency(adapterItem.iso)
    }

    fun signInWithLine(activityLauncher: ActivityResultLauncher<Intent>) {
        socialAuthController.startLogin("line", activityLauncher, socialAuthCallback)
    }

    fun showSuccess() {
        // The relaunch happens even when no view is attached; only finishing the activity depends
        // on the view.
        splashScreenRunner.relaunchApp()
        view?.finishHostActivity()
    }

    fun showSignUpSheet() {
        sheetController.replaceScreen(WorkingRulesPage())
    }

    private fun observeSocialAuth() {
        launch {
            signUpInteractor.socialButtonsState.collect(SocialAuthCollector())
        }
    }

    /**
     * Passes each SignUpVO emission to the view, skipping it while no view is attached.
     */
    private inner class SocialAuthCollector : FlowCollector<SignUpVO> {
        override suspend fun emit(value: SignUpVO) {
            onAuthState(value)
        }

        private suspend fun onAuthState(state: SignUpVO) {
            view?.setSignUpVo(state)
        }
    }

    fun onActivityResult(data: Intent?) {
        // Hands the login result back to the social controller that started the flow.
        socialAuthController.handleActivityResult(data)
    }

    private fun observeProviders() {
        launch {
            signUpInteractor.currencies.collect(ProvidersCollector())
        }
    }

    /**
     * Passes each emitted currency list to the view, skipping it while no view is attached.
     */
    private inner class ProvidersCollector : FlowCollector<List<CurrencyAdapterItem>> {
        override suspend fun emit(value: List<CurrencyAdapterItem>) {
            onProvidersLoaded(value)
        }

        private suspend fun onProvidersLoaded(list: List<CurrencyAdapterItem>) {
            view?.setCurrencies(list)
        }
    }
}
